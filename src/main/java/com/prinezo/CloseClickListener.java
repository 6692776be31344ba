/*
 * Click handler that ends the given SquareMediaModeActivity through finish(), closing that screen.
 */
package com.prinezo;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private SquareMediaModeActivity activity;
	
	CloseClickListener(SquareMediaModeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
