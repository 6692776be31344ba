/*
 * Applies the friend list response to TabFriend. Both outcomes first end the loading state.
 * Success then replaces the list, writes the count into a formatted text view, saves the list
 * through FriendDao when isSelf is set, and refreshes the adapter.
 */
package com.prinezo;

import android.content.Context;
import android.widget.TextView;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.database.FriendDao;
import com.prinezo.decoder.ResponseCallback;

import java.util.ArrayList;

final class FriendListCallback extends ResponseCallback {
	private TabFriend friendTab;

	FriendListCallback(TabFriend friendTab, Context context) {
		super(context);
		this.friendTab = friendTab;
	}

	@Override
	public final void onError(ApiEndpoint apiEndpoint,
			ResponseStatus responseStatus, int i) {
		TabFriend.finishLoading(this.friendTab);
		super.onError(apiEndpoint, responseStatus, i);
	}

	@Override
	public final void onSuccess(Object... arrayOfResults) {
		TabFriend.finishLoading(this.friendTab);
		this.friendTab.friendList.clear();
		// The field is replaced, not refilled. FriendTabListAdapter reads friendTab.friendList on
		// every call, so it sees the new list.
		this.friendTab.friendList = ((ArrayList) arrayOfResults[0]);
		String count = String.valueOf(this.friendTab.friendList.size());
		String friendCount = this.friendTab.getResources().getString(2131296365);
		friendCount = String.format(friendCount, new Object[] { count });
		((TextView) this.friendTab.findViewById(2131427681))
				.setText(friendCount);
		if (this.friendTab.isSelf) {
			new FriendDao(this.friendTab).saveFriends(true,
					this.friendTab.friendList);
		}
		this.friendTab.friendAdapter.notifyDataSetChanged();
	}
}
