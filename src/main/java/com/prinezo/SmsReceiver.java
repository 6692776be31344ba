package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refills the open conversation from the local store, marks it read and scrolls to the last
 * letter.
 */
final class SmsReceiver extends BroadcastReceiver {
	private MessageChatActivity activity;

	SmsReceiver(MessageChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.messages.clear();
		activity.messages.addAll(activity.messageStore.getConversation(activity.targetUserId));
		activity.messageStore.markAsRead(activity.targetUserId);
		activity.chatAdapter.notifyDataSetChanged();
		activity.messageList.setSelection(activity.messages.size() - 1);
	}
}
