/*
 * Finishes the BaseActivity it was built with when it receives an intent whose action is exactly
 * "finish"; every other action is ignored.
 */
package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishBroadcastReceiver extends BroadcastReceiver {

	private BaseActivity activity;

	FinishBroadcastReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		if (!"finish".equals(paramIntent.getAction()))
			return;
		this.activity.finish();
	}

}
