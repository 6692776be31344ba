/*
 * Closes the MessageMainActivity it was built with when the view is tapped.
 */
package com.prinezo;

import android.view.View;
import android.view.View.OnClickListener;

final class MessageCloseListener implements OnClickListener {

	private MessageMainActivity activity = null;

	MessageCloseListener(MessageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
