/*
 * Runs as the success handler of a ResponseCallback whose dialog settings pass straight to the
 * superclass: the reply's first result becomes a one-item list saved through SmsDao, and then a
 * local broadcast goes out.
 */
package com.prinezo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.prinezo.database.SmsDao;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.UserInfo;

import java.util.ArrayList;

/**
 * Stores the sent letter and announces it, so the open chat and the letter list reload.
 */
final class SendSmsTask extends ResponseCallback {
	private MessageChatActivity activity;

	SendSmsTask(MessageChatActivity activity, Context context, boolean showDialog,
			String title, String message, boolean cancelable) {
		super(context, showDialog, title, message, cancelable);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object... results) {
		ArrayList<UserInfo> letters = new ArrayList<UserInfo>();
		// Only results[0] is read; a first result that is not a UserInfo throws ClassCastException
		// before anything is saved.
		letters.add((UserInfo) results[0]);
		new SmsDao(activity).saveMessages(letters);
		Intent smsIntent = new Intent("com.prinezo.broadcast_notice_service_sms_new");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(smsIntent);
	}
}
