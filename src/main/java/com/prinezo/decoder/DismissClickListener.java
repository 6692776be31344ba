/*
 * Wraps a click listener so that a click first dismisses the dialog and then forwards, if a
 * listener was given; showConfirmDialog uses it.
 */
package com.prinezo.decoder;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	private final DialogInterface.OnClickListener listener;

	DismissClickListener(DialogInterface.OnClickListener cl) {
		listener = cl;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (listener != null) {
			listener.onClick(dialog, which); 
		}
	}
}
