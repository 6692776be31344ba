/*
 * Handles the server's reply to a publish request. It marks the activity for refresh. For
 * QUESTION_COMM it builds an Invoice from the current user, the typed text and the current time
 * and stores it as the activity's result. It then shows a message dialog whose button finishes the
 * activity through PublishCommDialogListener.
 */
package com.prinezo;

import android.content.Context;
import android.util.Log;

import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.Invoice;

final class PublishCommTask extends
		ResponseCallback {
	final PublishActivity activity;
	private final PostType type;
	
	PublishCommTask(PublishActivity activity, Context context, boolean flag, String msgContent,
			String waitMessage, boolean flag2, PostType type) {
		super(context, true, msgContent, waitMessage, true);
		this.activity = activity;
		this.type = type;
	}

	@Override
	public final void onSuccess(Object... results) {
		PublishActivity.setRefreshNeeded(activity, true);
		if (type.equals(PostType.QUESTION_COMM)) {
			Invoice invoice = new Invoice();
			invoice.setItem(activity.currentUser);
			invoice.setMemo(activity.contentEdit.getText().toString());
			invoice.setReference(AppUtils.getCurrentTime());
			activity.resultObject = invoice;
		}

		// the result of this comparison is not used
		type.equals(PostType.POST_QUOTE);
		String msg;
		if (type.equals(PostType.QUESTION_COMM))
			msg = activity.getResources().getString(R.string.msg_question_comments_post);
		else {
			// Types other than QUESTION_COMM expect results[0] as "coin,score"; for example "5,10"
			// gives coin "5" and score "10". A string with no comma throws on index 1.
			String coin = ((String) results[0]).split(",")[0];
			String score = ((String) results[0]).split(",")[1];
			Log.d("CommSthPublishActivity", "setupDiary coin/score = " + coin
					+ "/" + score);
			msg = String.format(
					activity.getResources().getString(2131296410),
					new Object[] { coin, score });
		}
		AppUtils.showMessageDialog(activity, msg,
				new PublishCommDialogListener(this));
	}
}
