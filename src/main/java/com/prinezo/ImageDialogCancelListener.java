package com.prinezo;

import android.content.DialogInterface;

/**
 * Cancel button of the image dialog: only closes the dialog.
 */
final class ImageDialogCancelListener implements DialogInterface.OnClickListener {

	ImageDialogCancelListener(MMBImageShower activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
