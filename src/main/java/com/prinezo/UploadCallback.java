package com.prinezo;

import android.app.ProgressDialog;

import com.worker.task.BackgroundTask;

/**
 * Ends the upload of a chat picture: on success the uploaded key is sent as the letter's
 * attachment.
 */
final class UploadCallback extends BackgroundTask {
	private MessageChatActivity activity;
	private final ProgressDialog dialog;
	private final String key;

	UploadCallback(MessageChatActivity activity, ProgressDialog dialog, String key) {
		this.activity = activity;
		this.dialog = dialog;
		this.key = key;
	}

	@Override
	public final void doWork() {
		dialog.dismiss();
		activity.sendMessage("", key);
	}

	@Override
	public final void onFinish() {
		dialog.dismiss();
	}
}
