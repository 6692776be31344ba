/*
 * Closes the TabFeed screen it was built with by calling finish() on it when the bound view is
 * clicked.
 */
package com.prinezo;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private TabFeed feed;
	
	BackClickListener(TabFeed feed) {
		this.feed=feed;
	}
	
	@Override
	public final void onClick(View v) {
		feed.finish();
	}
}
