package com.prinezo;

import android.view.View;

/**
 * Close button handler: finishing ends the friend search screen.
 */
final class SearchCloseListener implements View.OnClickListener {
	private SearchFriendActivity activity;

	SearchCloseListener(SearchFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
