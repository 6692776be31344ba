/*
 * Hands the clicked view to the activity's centerView, nothing more.
 */
package com.prinezo;

import android.view.View;

final class ModeActionClickListener implements View.OnClickListener {
	private SquareMediaModeActivity activity;
	
	ModeActionClickListener(SquareMediaModeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.centerView(view);
	}
}
