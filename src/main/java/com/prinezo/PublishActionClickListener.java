/*
 * Click handler that starts publishing by passing the activity and its current publishType to
 * PublishActivity.publish.
 */
package com.prinezo;

import android.view.View;

final class PublishActionClickListener implements View.OnClickListener {
	private PublishActivity activity;
	
	PublishActionClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
        PublishActivity.publish(activity, activity.publishType);
    }
}
