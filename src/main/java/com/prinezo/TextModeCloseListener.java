/*
 * Close button handler that finishes the text-mode square activity on any click.
 */
package com.prinezo;

import android.view.View;

final class TextModeCloseListener implements View.OnClickListener {
	private SquareTextModeActivity activity;
	
	TextModeCloseListener(SquareTextModeActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
