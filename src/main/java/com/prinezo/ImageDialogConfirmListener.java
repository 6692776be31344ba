package com.prinezo;

import android.content.DialogInterface;
import android.view.View;

import com.prinezo.decoder.AppUtils;

/**
 * Save button of the image dialog: writes the shown view as a PNG into the storage path.
 */
final class ImageDialogConfirmListener implements DialogInterface.OnClickListener {
	private final View view;

	ImageDialogConfirmListener(MMBImageShower activity, View view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppUtils.saveViewAsImage(view, AppUtils.getStoragePath() + System.currentTimeMillis() + ".png");
	}
}
