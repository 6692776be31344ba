/*
 * Handles the reply for a later page of comments. It stores the page count, inserts the new
 * comments at lastCount and refreshes the list. It hides the footer on the last page; the error
 * path also calls resetList.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

final class QuestionCommentAppendTask extends
		ResponseCallback {
	private SquareQuestionCommentActivity activity;
	
	QuestionCommentAppendTask(SquareQuestionCommentActivity activity, Context context) {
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
        activity.pageCount = Integer.valueOf((String) map.get("pageCount")).intValue();
        // Inserting at lastCount places the new page after the comments counted before the
        // request; lastCount must not exceed the list's size.
        activity.comments.addAll(activity.lastCount,
                (ArrayList) map.get("commInfos"));
        activity.adapter.notifyDataSetChanged();
        if (activity.page == activity.pageCount)
            activity.listView.setFooterEnabled(false);
        activity.resetList();
    }
}
