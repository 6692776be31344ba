package com.prinezo;

import android.view.View;

/**
 * Close button handler: finishing ends the chat screen.
 */
final class ChatCloseListener implements View.OnClickListener {
	private MessageChatActivity activity;

	ChatCloseListener(MessageChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
