/*
 * Handles a new-message response. It saves the reply's message list through SmsDao, sends two
 * local broadcasts so listeners can refresh, then has PushMessageReceiver show notifications for
 * the list passed at construction.
 */
package com.prinezo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.prinezo.constants.ResponseKeys;
import com.prinezo.database.SmsDao;
import com.prinezo.decoder.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

final class PushNewMessageTask extends
		ResponseCallback {
	private PushMessageReceiver receiver;
	private final Context context2;
	private final ArrayList list;

	PushNewMessageTask(PushMessageReceiver receiver,
			Context context, Context targetContext,
			ArrayList list) {
		super(context);
		this.receiver = receiver;
		// targetContext, not the callback's context, is used for the database, the broadcasts and
		// the notifications.
		this.context2 = targetContext;
		this.list = list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object... results) {
		Map<String, Object> map = (Map<String, Object>) results[0];
		map.get(ResponseKeys.listSizeKey);
		map.get(ResponseKeys.pageCntKey);
		new SmsDao(context2)
				.saveMessages((ArrayList) map
						.get(ResponseKeys.listKeyThree));
		// Both broadcasts go through LocalBroadcastManager, so only receivers registered inside
		// this app's process get them.
		Intent smsIntent = new Intent("com.prinezo.broadcast_notice_service_sms_new");
		LocalBroadcastManager.getInstance(context2).sendBroadcast(smsIntent);
		Intent allIntent = new Intent(
				"com.prinezo.broadcast_notice_service_all_new");
		LocalBroadcastManager.getInstance(context2).sendBroadcast(allIntent);
		PushMessageReceiver.showNotifications(context2, list);
	}
}
