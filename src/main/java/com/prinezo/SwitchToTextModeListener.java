/*
 * Swaps the square tab to text mode. It starts SquareTextModeActivity inside TabSquare's activity
 * group under a fixed id and makes that activity's decor view the group's content.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;
import android.view.Window;

final class SwitchToTextModeListener implements View.OnClickListener {
	private SquareMediaModeActivity activity;
	
	SwitchToTextModeListener(SquareMediaModeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View view) {
		final Intent i = new Intent(activity, SquareTextModeActivity.class);
        // LocalActivityManager keys embedded activities by this id, so repeated clicks address the
        // same entry.
        Window w = TabSquare.activityGroup.getLocalActivityManager().startActivity(
                "SquareTextModeActivity", i);
        View wd = w.getDecorView();
        TabSquare.activityGroup.setContentView(wd);
	}
}
