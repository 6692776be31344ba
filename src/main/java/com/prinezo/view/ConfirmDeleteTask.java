/*
 * Response callback that, once the request succeeds, shows an OK dialog with the delete-reply text
 * whose button runs ConfirmDeleteClickListener for the same quick-response dialog.
 */
package com.prinezo.view;

import android.content.Context;

import com.prinezo.R;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;

final class ConfirmDeleteTask extends ResponseCallback {
	final NoteDetaiQuickRspDialog dialog;

	ConfirmDeleteTask(NoteDetaiQuickRspDialog model, Context context, boolean cancelable, String title, String message, boolean showProgress) {
		// The superclass always gets true in the second and fifth positions, whatever cancelable
		// and showProgress hold.
		super(context, true, title, message, true);
		this.dialog = model;
	}

	@Override
	public final void onSuccess(Object... args) {
		AppUtils.showOkDialog(dialog.activity, R.string.delete_reply, new ConfirmDeleteClickListener(this));
	}
}
