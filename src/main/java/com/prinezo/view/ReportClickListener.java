/*
 * Dialog button handler that, whichever button is pressed, sends the stored type and content, plus
 * the dialog's mode as a string, through ApiClient.delNotes. The given callback receives the
 * response.
 */
package com.prinezo.view;

import android.content.DialogInterface;

import com.prinezo.api.ApiClient;
import com.prinezo.decoder.ResponseCallback;

final class ReportClickListener implements DialogInterface.OnClickListener {
	private NoteDetaiQuickRspDialog dialog;
	private final String reportContent;
	private final ResponseCallback task;
	private final String reportType;

	ReportClickListener(NoteDetaiQuickRspDialog dialog, String reportType,
			String reportContent, ResponseCallback task) {
		this.dialog = dialog;
		this.reportType = reportType;
		this.reportContent = reportContent;
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		new ApiClient(dialog.activity).delNotes(this.reportType,
				this.reportContent, String.valueOf(dialog.mode), this.task);
	}
}
