/*
 * Forwards the clicked view to the activity's centerView.
 */
package com.prinezo;

import android.view.View;

final class TextModeClickListener implements View.OnClickListener {
	private SquareTextModeActivity activity;
	
	TextModeClickListener(SquareTextModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        activity.centerView(v);
    }
}
