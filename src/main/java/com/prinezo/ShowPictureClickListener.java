/*
 * Opens MMBImageShower with the full image URL of a PUTONG_PIC row, built by buildImageUrl and
 * started from the adapter's TabFeed.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.FeedItem;

final class ShowPictureClickListener implements View.OnClickListener {
	private final FeedItem feedItem;
	
	private FeedAdapter adapter;

	ShowPictureClickListener(FeedAdapter adapter, FeedItem feedItem) {
		this.adapter = adapter;
		this.feedItem = feedItem;
	}

	@Override
	public final void onClick(View v) {

		Intent it = new Intent(adapter.tabFeed, MMBImageShower.class);
		// No resize query is added, unlike the thumbnail that FeedAdapter loads.
		it.putExtra("path",
				FeedAdapter.buildImageUrl(feedItem.getRawData()));
		adapter.tabFeed.startActivity(it);

	}
}
