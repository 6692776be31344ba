/*
 * Handles a further feed page for TabFeed by inserting the returned items into feedList at
 * insertIndex. Each success increments loadState and stores the page count in unusedCounter, and
 * the footer is turned off once the two match. On error only the load-more indicator stops, and
 * loadState is left unchanged.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.ResponseKeys;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.FeedItem;

import java.util.List;
import java.util.Map;

final class FeedPageCallback extends ResponseCallback {
	private TabFeed feed;
	/**
	 * Position in feedList where new items go; it must lie between 0 and feedList.size() when the
	 * reply arrives, or addAll throws IndexOutOfBoundsException.
	 */
	private final int insertIndex;
	
	FeedPageCallback(TabFeed feed, Context context, int insertIndex) {
		super(context);
		this.feed=feed;
		this.insertIndex=insertIndex;
	}
	
	@Override
	public final void onError(ApiEndpoint api, ResponseStatus status, int code) {
		super.onError(api, status, code);
		feed.listView.stopLoadMore();
	}
	
	@Override
	public final void onSuccess(Object... result) {
		feed.loadState++;
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) result[0];
		@SuppressWarnings("unchecked")
		List<FeedItem> list=(List<FeedItem>)map.get(ResponseKeys.feedListKey);
		feed.unusedCounter=(Integer)map.get(ResponseKeys.pageCountKey);
		if (list != null) {
			// With an empty feedList a single returned item is never added, because the check
			// needs a last item to compare with.
			if (list.size() == 1) {
				// a single item is only added when it differs from the last one shown
				if (feed.feedList.size() > 0 &&
						!feed.feedList.get(feed.feedList.size() - 1).getId()
						.equals(list.get(0).getId()))
					feed.feedList.addAll(insertIndex, list);
			} else {
				feed.feedList.addAll(insertIndex, list);
			}
		}
		feed.feedAdapter.notifyDataSetChanged();
		
		TabFeed.finishLoading(feed);
		// For example, a page count of 3 disables the footer on the success that brings loadState
		// to 3.
		if (feed.loadState == feed.unusedCounter) {
			feed.listView.setFooterEnabled(false);
		}
	}
}
