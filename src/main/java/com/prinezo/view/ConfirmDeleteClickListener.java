/*
 * Dialog button handler that, whichever button is pressed, asks the quick-response dialog's
 * callback to remove entries matching the current reply's id.
 */
package com.prinezo.view;

import android.content.DialogInterface;

final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
	private ConfirmDeleteTask task;

	ConfirmDeleteClickListener(ConfirmDeleteTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.dialog.callback.removeMatching(Integer.valueOf(this.task.dialog.reply.getId()));
	}
}
