/*
 * Closes the NoticAllActivity it was built with when the view is tapped.
 */
package com.prinezo;

import android.view.View;
import android.view.View.OnClickListener;

final class NoticeCloseListener implements OnClickListener {

	private NoticAllActivity activity = null;

	NoticeCloseListener(NoticAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
