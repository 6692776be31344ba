/*
 * Handles the friend-list request started by FriendAddClickListener. On success it opens a
 * NearbyFriendDialog with the list, or shows a toast saying there are no friends yet when the list
 * is empty. On failure it runs ResponseCallback's error handling and then shows a load-failed
 * toast.
 */
package com.prinezo;

import android.content.Context;
import android.widget.Toast;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.UserInfo;

import java.util.ArrayList;

final class FriendLoadCallback extends ResponseCallback {

	private FriendAddClickListener owner = null;

	FriendLoadCallback(FriendAddClickListener owner, Context context,
			boolean useProgressDialog, String progressMessageTitle,
			String progressMessage, boolean cancelable) {
		super(context, true, progressMessageTitle, progressMessage, true);
		this.owner = owner;
	}

	@Override
	public final void onError(ApiEndpoint endpoint,
			ResponseStatus errorStatus, int errorCode) {
		super.onError(endpoint, errorStatus, errorCode);
		Toast.makeText(owner.activity, "加载失败", Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public final void onSuccess(Object... results) {
		@SuppressWarnings("unchecked")
		ArrayList<UserInfo> friendlist = (ArrayList<UserInfo>) results[0];
		// no friends yet
		if (friendlist.size() == 0) {
			Toast.makeText(owner.activity, "还没有任何好友", Toast.LENGTH_LONG)
					.show();
		} else {
			NearbyFriendDialog nearbyFriendDialog = new NearbyFriendDialog(
					owner.activity, friendlist, R.style.AppBaseTheme);
			nearbyFriendDialog.show();
		}
	}

}
