/*
 * Handles a waterfall page reply for SquareMediaModeActivity. Page 1 clears noteList and puts the
 * returned list at the front, and later pages append to it. The page count then sets pageCount2
 * and decides whether the footer stays on. Both paths end in resetList, and on error page is
 * decremented first.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.ResponseKeys;
import com.prinezo.decoder.ResponseCallback;

import java.util.HashMap;
import java.util.List;

final class MediaListCallback extends ResponseCallback {
	private SquareMediaModeActivity activity;
	
	MediaListCallback(SquareMediaModeActivity activity, Context context) {
		super(context);
		this.activity=activity;
	}
	
	@Override
	public final void onError(ApiEndpoint api, ResponseStatus status, int code) {
		super.onError(api, status, code);
		activity.page--;
		activity.resetList();
	}
	
	@Override
	public final void onSuccess(Object... result) {
		@SuppressWarnings("unchecked")
		HashMap<String, Object> map=(HashMap<String, Object>)result[0];
		
		// activity.page is read when the reply arrives, so it must still hold the requested page
		// number here.
		if (activity.page == 1) {
			activity.noteList.clear();
			// 加一部分数据到最上面
			activity.adapter.prependItems((List)map.get(ResponseKeys.listKey));
		} else {
			activity.adapter.appendItems((List)map.get(ResponseKeys.listKey));
		}
		// The count arrives as a string, and a non-numeric value makes Integer.valueOf throw. With
		// page 2 of 2 the footer is disabled; with page 1 of 3 it stays on.
		activity.pageCount2 =Integer.valueOf((String)map.get(ResponseKeys.pageCountKey));
		if (activity.pageCount2 == activity.page) {
			activity.listView.setFooterEnabled(false);
		} else activity.listView.setFooterEnabled(true);
		activity.adapter.notifyDataSetChanged();
		activity.resetList();
	}
}
