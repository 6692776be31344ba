/*
 * Receives one page of groups for GroupByActivity and merges it into the activity's items, then
 * refreshes the adapter and the load-more footer. Both the success and the error path end with
 * GroupByActivity.onLoadFinished, so loading also ends after a failure.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.ResultPage;

import java.util.ArrayList;

final class GroupLoadCallback extends ResponseCallback {

	private GroupByActivity activity = null;

	GroupLoadCallback(GroupByActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onError(ApiEndpoint endpoint,
			ResponseStatus errorStatus, int errorCode) {
		super.onError(endpoint, errorStatus, errorCode);
		GroupByActivity.onLoadFinished(activity);
	}

	@Override
	public final void onSuccess(Object... results) {
		// results[0] is an Object array: index 0 holds the page's ResultPage list and index 2 the
		// page count as a numeric string, which Integer.valueOf parses.
		Object[] subResult = (Object[]) results[0];
		@SuppressWarnings("unchecked")
		ArrayList<ResultPage> resultList = (ArrayList<ResultPage>) subResult[0];
		// first page replaces the list, later pages are appended
		if (activity.pageIndex == 1) {
			activity.items.clear();
			
			activity.items.addAll(resultList);
		} else {
			activity.items.addAll(
					activity.items.size(),
					resultList);
		}
		// about paging
		activity.itemCount = Integer.valueOf((String) subResult[2]);
		
		activity.adapter.notifyDataSetChanged();
		// The footer stays enabled until the last page; for example, pageIndex 3 with itemCount 3
		// turns it off.
		if (activity.pageIndex == activity.itemCount) {
			activity.listView.setFooterEnabled(false);
		}else {
			activity.listView.setFooterEnabled(true);
		}
		
		GroupByActivity.onLoadFinished(activity);
	}

}
