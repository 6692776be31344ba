/*
 * Leave button of the draft confirmation dialog; it finishes the activity, which it reaches
 * through the exit listener that created it.
 */
package com.prinezo;

import android.content.DialogInterface;

final class PublishExitDialogListener implements DialogInterface.OnClickListener {
	private PublishExitClickListener owner;
	
	PublishExitDialogListener(PublishExitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
