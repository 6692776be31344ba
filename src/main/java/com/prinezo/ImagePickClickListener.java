package com.prinezo;

import android.app.AlertDialog;
import android.view.View;

/**
 * Offers camera or album; the chosen photo comes back through the activity's uploadAndSend.
 */
final class ImagePickClickListener implements View.OnClickListener {
	private MessageChatActivity activity;

	ImagePickClickListener(MessageChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle("发送图片")
				.setItems(new String[] { "相机", "相册" },
						new ConfirmDialogListener(activity)).create().show();
	}
}
