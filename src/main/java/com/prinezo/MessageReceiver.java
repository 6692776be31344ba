package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the conversation list when new letters are stored.
 */
final class MessageReceiver extends BroadcastReceiver {
	private MessageMainActivity activity;

	MessageReceiver(MessageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.reloadMessages();
	}
}
