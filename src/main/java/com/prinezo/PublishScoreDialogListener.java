/*
 * Button handler for the dialog that PublishScoreTask shows on success: it dismisses the dialog,
 * then finishes the activity through finishWithResult.
 */
package com.prinezo;

import android.content.DialogInterface;

final class PublishScoreDialogListener implements DialogInterface.OnClickListener {
	private PublishScoreTask task;
	
	PublishScoreDialogListener(PublishScoreTask task) {
		this.task = task;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.activity.finishWithResult();
	}
}
