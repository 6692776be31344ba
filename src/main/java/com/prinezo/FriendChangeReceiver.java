/*
 * Keeps the TabFriend it was built with and, on any broadcast it is registered for, calls that
 * tab's onRefresh; the intent's contents are never read.
 */
package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the friend list when "com.prinezo.friend.change" is broadcast.
 */
final class FriendChangeReceiver extends BroadcastReceiver {
	private TabFriend friendTab;

	FriendChangeReceiver(TabFriend friendTab) {
		this.friendTab = friendTab;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		friendTab.onRefresh();
	}
}
