/*
 * Back/close handler: if text was typed or a media file is attached, it asks for confirmation
 * before leaving; otherwise it finishes the activity at once.
 */
package com.prinezo;

import android.view.View;

import com.prinezo.decoder.AppUtils;

final class PublishExitClickListener implements View.OnClickListener {
	/**
	 * Package-visible so PublishExitDialogListener can reach the activity.
	 */
	PublishActivity activity;
	
	PublishExitClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        if (activity.contentEdit.getText().toString().length() > 0
                || activity.mediaFile != null)
            AppUtils.showTwoButtonDialog(activity, R.string.msg_draft,
                    R.string.dialog_leave, new PublishExitDialogListener(this),
                    R.string.dialog_cancel, null);
        else
            activity.finish();
    }
}
