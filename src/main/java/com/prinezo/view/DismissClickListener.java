/*
 * Dialog button handler that closes the dialog it was clicked in; the menu passed to the
 * constructor is not kept.
 */
package com.prinezo.view;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(CommPopListMenu menu) {
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		d.dismiss();
	}
}
