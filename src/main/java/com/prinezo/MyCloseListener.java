/*
 * Closes the MyActivity it was built with when the view is tapped.
 */
package com.prinezo;

import android.view.View;
import android.view.View.OnClickListener;

final class MyCloseListener implements OnClickListener {

	private MyActivity activity = null;

	MyCloseListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
