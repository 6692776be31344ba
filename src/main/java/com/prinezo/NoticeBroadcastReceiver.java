package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the notice list when new notices are stored.
 */
final class NoticeBroadcastReceiver extends BroadcastReceiver {
	private NoticAllActivity activity;

	NoticeBroadcastReceiver(NoticAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.onRefresh();
	}
}
