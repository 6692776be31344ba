/*
 * Broadcast receiver that, for intents whose action equals the view's action, reads the count for
 * the view's notice type and passes it to sendCount.
 */
package com.prinezo.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NoticeReceiver extends BroadcastReceiver {
	private NoticeBaseView view;

	NoticeReceiver(NoticeBaseView view) {
		this.view = view;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(this.view.action)) {
			view.sendCount(view.getCount(this.view.noticeType));
		}
	}
}
