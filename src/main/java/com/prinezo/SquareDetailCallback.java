/*
 * Applies a reply-list page to SquareDetailActivity's pageInfo and list. The reply sets the last
 * page, the current page index, an optional anchor row and the title message. Page 1 replaces the
 * items, and later pages append them. After notifying the adapter, it scrolls, sets the footer
 * from the page index and last page, and calls resetList, which the error path also calls.
 */
package com.prinezo;

import android.content.Context;
import android.widget.TextView;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.ResponseKeys;
import com.prinezo.decoder.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

final class SquareDetailCallback extends ResponseCallback {
	private SquareDetailActivity activity;
	
	SquareDetailCallback(SquareDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onError(ApiEndpoint api, ResponseStatus status, int code) {
		super.onError(api, status, code);
    	activity.resetList();
	}
	
	@Override
	public final void onSuccess(Object... result) {
		Object replyCount;
		boolean replyPage;
		
		@SuppressWarnings("unchecked")
		Map<String, Object> items=(Map<String, Object>)result[0];
		// Page numbers arrive as strings; Integer.valueOf throws NumberFormatException on a
		// missing or non-numeric value.
		activity.pageInfo.lastPage=Integer.valueOf((String)items.get(ResponseKeys.pageCountAlt));
		if ((String)items.get(ResponseKeys.replyPageKey)!=null) replyPage=((String)items.get(ResponseKeys.replyPageKey)).equals("1");
		activity.pageInfo.pageIndex=Integer.valueOf((String)items.get(ResponseKeys.nextPageKey));
		replyCount=items.get(ResponseKeys.replyCountKey);
		activity.pageInfo.anchor=(String)items.get(ResponseKeys.idKey);
		// An empty anchor becomes null, so the jump below is skipped rather than failing to parse.
		if(activity.pageInfo.anchor==null || activity.pageInfo.anchor.equals("")) activity.pageInfo.anchor=null;
		activity.pageInfo.message=(String)items.get(ResponseKeys.typeKey);
		// Index 1 means a fresh first page, so earlier replies are dropped; any other index adds
		// the list after the items already held.
		if (activity.pageInfo.pageIndex==1){
			activity.pageInfo.items.clear();
			activity.pageInfo.items.addAll((ArrayList)items.get(ResponseKeys.listKeyAlt));
		}
		else {
			activity.pageInfo.items.addAll(activity.pageInfo.items.size(),(ArrayList)items.get(ResponseKeys.listKeyAlt));
		}
		// Only type 0 shows the message as the detail title, with emoji rendering.
		if (activity.type==0){
			ApiUtils.setEmojiText((TextView)activity.findViewById(R.id.square_reply_detail_title), activity.pageInfo.message);
		}
		activity.adapter.notifyDataSetChanged();
		
		if(activity.pageInfo.anchor!=null){
		    // The anchor is a row index in items; with anchor "4" and one header, the selection
		    // goes to list position 5.
		    int nIndex = Integer.valueOf(activity.pageInfo.anchor) + activity.listView.getHeaderViewsCount();
		    activity.listView.setSelection(nIndex);
		}
		// This runs after the anchor jump, so when loadMore is set this selection wins: the last row,
		// counted past the list headers.
		if(activity.loadMore){
			activity.listView.setSelection(activity.pageInfo.items.size()-1+activity.listView.getHeaderViewsCount());
		}
		// With lastPage 3, reaching pageIndex 3 disables the footer, and any lower index keeps it
		// on.
		if (activity.pageInfo.pageIndex==activity.pageInfo.lastPage){
	    	activity.listView.setFooterEnabled(false);
		}
		else {
	    	activity.listView.setFooterEnabled(true);
		}
    	activity.resetList();
	}
}
