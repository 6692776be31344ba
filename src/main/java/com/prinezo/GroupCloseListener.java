/*
 * Closes the GroupByActivity it was built with when the view is tapped.
 */
package com.prinezo;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupCloseListener implements OnClickListener {

	private GroupByActivity activity = null;

	GroupCloseListener(GroupByActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
