/*
 * Opens MMBImageShower with the full image URL from buildImageUrl for a MICRO_PIC row, started
 * from the adapter's TabFeed.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.FeedItem;

final class FeedImageClickListener implements View.OnClickListener {
	private final FeedItem feedItem;

	FeedImageClickListener(FeedAdapter feedAdapter, FeedItem feedItem) {
		this.feedItem = feedItem;
		this.adapter = feedAdapter;
		
	}
    private FeedAdapter adapter;
	
	@Override
	public final void onClick(View v) {

		Intent it = new Intent(adapter.tabFeed,
				MMBImageShower.class);
		// The path has no resize query, so the viewer receives the full-size URL.
		it.putExtra("path", FeedAdapter.buildImageUrl(feedItem.getRawData()));	
		adapter.tabFeed.startActivity(it);
	}
}
