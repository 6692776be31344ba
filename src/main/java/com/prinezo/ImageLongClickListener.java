package com.prinezo;

import android.view.View;

/**
 * A long press on the image asks whether to save it.
 */
final class ImageLongClickListener implements View.OnLongClickListener {
	private MMBImageShower activity;

	ImageLongClickListener(MMBImageShower activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View view) {
		activity.showImageDialog(view);
		return true;
	}
}
