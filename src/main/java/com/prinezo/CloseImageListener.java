package com.prinezo;

import android.view.View;

/**
 * A tap on the image closes the viewer.
 */
final class CloseImageListener implements View.OnClickListener {
	private MMBImageShower activity;

	CloseImageListener(MMBImageShower activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
