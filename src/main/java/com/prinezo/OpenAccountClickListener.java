/*
 * Starts MMBAccountUpdate from the square media activity when the bound view is clicked; no extras
 * are passed.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class OpenAccountClickListener implements View.OnClickListener {
	private SquareMediaModeActivity activity;
	
	OpenAccountClickListener(SquareMediaModeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent=new Intent(activity, MMBAccountUpdate.class);
    	activity.startActivity(intent);
	}
}
