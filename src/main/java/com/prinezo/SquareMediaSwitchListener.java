/*
 * Switches the square tab to media mode. It starts SquareMediaModeActivity inside TabSquare's
 * shared activityGroup under the id "SquareMediaModeActivity" and makes its decor view the group's
 * content.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class SquareMediaSwitchListener implements View.OnClickListener {
	private SquareTextModeActivity activity;
	
	SquareMediaSwitchListener(SquareTextModeActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SquareMediaModeActivity.class);
        View decorView = TabSquare.activityGroup.
        		getLocalActivityManager().
        		startActivity("SquareMediaModeActivity", intent).
        		getDecorView();
        TabSquare.activityGroup.setContentView(decorView);
    }
}
