/*
 * On success it marks the activity for refresh, fills msg_peizi_add with the coin and score taken
 * from results[0], and shows the message in a dialog whose button finishes the activity.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;

final class PublishScoreTask extends
		ResponseCallback {
	final PublishActivity activity;
	
	PublishScoreTask(PublishActivity activity, Context context, boolean flag,
			String msgContent, String waitMessage, boolean flag1) {
		super(context, true, msgContent, waitMessage, true);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object... results) {
		PublishActivity.setRefreshNeeded(activity, true);
		// results[0] must look like "coin,score"; "3,7" gives coin "3" and score "7".
		String coin = ((String) results[0]).split(",")[0];
		String score = ((String) results[0]).split(",")[1];
		String msg = String.format(
				activity.getResources().getString(R.string.msg_peizi_add),
				new Object[] { coin, score });
		AppUtils.showMessageDialog(activity, msg, new PublishScoreDialogListener(this));
	}
}
