/*
 * Handles the reply to the first feed page of a TabFeed. On success it replaces feedList, notifies
 * the adapter, calls finishLoading, hides the progress bar, re-enables the footer and sets the
 * title from feedType. On error it defers to ResponseCallback, then hides the progress bar, ends
 * the pull refresh and re-enables the footer.
 */
package com.prinezo;

import android.content.Context;
import android.view.View;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.ResponseKeys;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.FeedItem;

import java.util.List;
import java.util.Map;

final class FeedFirstPageCallback extends ResponseCallback {
	private TabFeed feed;
	
	FeedFirstPageCallback(TabFeed feed, Context context) {
		super(context);
		this.feed=feed;
	}
	
	@Override
	public final void onError(ApiEndpoint api, ResponseStatus status, int code) {
		super.onError(api, status, code);
		feed.progressBar.setVisibility(View.GONE);
		feed.listView.stopRefresh();
		feed.listView.setFooterEnabled(true);
	}
	
	@Override
	public final void onSuccess(Object... result) {
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) result[0];
		@SuppressWarnings("unchecked")
		List<FeedItem> list=(List<FeedItem>)map.get(ResponseKeys.feedListKey);
		// A missing list keeps the current items, but the adapter is still notified and loading is
		// still finished below.
		if (list != null) {
			feed.feedList.clear();
			feed.feedList.addAll(list);
		}
		
		feed.feedAdapter.notifyDataSetChanged();
        TabFeed.finishLoading(feed);
        
		feed.progressBar.setVisibility(View.GONE);
		feed.listView.setFooterEnabled(true);
        // The title text is set last, after finishLoading.
        feed.titleText.setText(feed.feedType.label);
	}
}
