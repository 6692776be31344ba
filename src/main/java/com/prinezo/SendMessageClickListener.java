package com.prinezo;

import android.view.View;

/**
 * Sends the typed text to the open conversation and clears the input. Blank input sends nothing.
 */
final class SendMessageClickListener implements View.OnClickListener {
	private MessageChatActivity activity;

	SendMessageClickListener(MessageChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String content = activity.messageInput.getText().toString().trim();
		if (content.length() > 0) {
			activity.sendMessage(content, "");
			activity.messageInput.setText("");
		}
	}
}
