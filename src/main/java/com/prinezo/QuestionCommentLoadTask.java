/*
 * Handles the reply for the first page of comments. It replaces the whole comment list, stores the
 * page count, refreshes the adapter and disables the footer when the current page is the last one;
 * both the success and error paths end with resetList.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

final class QuestionCommentLoadTask extends
		ResponseCallback {
	private SquareQuestionCommentActivity activity;
	
	QuestionCommentLoadTask(SquareQuestionCommentActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onError(ApiEndpoint endpoint,
			ResponseStatus status, int code) {
		super.onError(endpoint, status, code);
		activity.resetList();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object... results) {
        Map<String, Object> map = (Map<String, Object>) results[0];
        // pageCount arrives as a string; a missing or non-numeric value throws before the list is
        // touched.
        activity.pageCount = Integer.valueOf((String) map.get("pageCount")).intValue();
        activity.comments.clear();
        activity.comments.addAll((ArrayList) map.get("commInfos"));
        activity.adapter.notifyDataSetChanged();
        if (activity.page == activity.pageCount)
            activity.listView.setFooterEnabled(false);
        activity.resetList();
    }
}
