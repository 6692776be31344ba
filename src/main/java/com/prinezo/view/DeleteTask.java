/*
 * Response callback for a reply action. On success it builds a message from the comma-separated
 * result, registers the reply id with the dialog's callback, and shows a message dialog that has
 * no button handler.
 */
package com.prinezo.view;

import android.content.Context;
import android.content.DialogInterface;

import com.prinezo.R;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;

final class DeleteTask extends ResponseCallback {
	private NoteDetaiQuickRspDialog dialog;

	DeleteTask(NoteDetaiQuickRspDialog model, Context context, boolean cancelable,
			String title, String message, boolean showProgress) {
		super(context, true, title, message, true);
		this.dialog = model;
	}

	@Override
	public final void onSuccess(Object... args) {
		// args[0] is the vote result "voteNum,score,uname,ansID,agree"; fields 1 and 2 fill the
		// message. Example: "3,5,mama,12,1" gives name "5" and time "mama".
		String[] arr = ((String)args[0]).split(",");
		// A result with fewer than three comma-separated fields throws
		// ArrayIndexOutOfBoundsException here.
		String name = arr[1];
		String time = arr[2];
		// The template gets time before name, so its first placeholder takes field 2 and its
		// second takes field 1.
		String message = String.format(dialog.activity.getResources().getString(R.string.reply_delete_note), time, name);
		// The reply id is registered before the dialog appears, so it is recorded even if the
		// message is never read.
		dialog.callback.addReplier(Integer.valueOf(dialog.reply.getId()));
		AppUtils.showMessageDialog(dialog.activity, message, (DialogInterface.OnClickListener)null);
	}
}
