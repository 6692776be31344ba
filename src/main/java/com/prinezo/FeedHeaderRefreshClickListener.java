/*
 * Spins the refresh button, then calls TabFeed.onRefresh so the reload starts with the spinner
 * already showing.
 */
package com.prinezo;

import android.view.View;

final class FeedHeaderRefreshClickListener implements View.OnClickListener {
	private TabFeed feed;
	
	FeedHeaderRefreshClickListener(TabFeed feed) {
		this.feed=feed;
	}
	
	@Override
	public final void onClick(View view) {
		feed.refreshButton.startSpin();
		feed.onRefresh();
	}
}
