/*
 * Shows the user's friends in a NearbyFriendDialog when the view is tapped. Friends stored through
 * FriendDao are shown at once. Only when that list is empty is the server asked, with the mid and
 * token from the login preferences, and FriendLoadCallback then shows the result.
 */
package com.prinezo;

import android.view.View;
import android.view.View.OnClickListener;

import com.prinezo.api.ApiClient;
import com.prinezo.database.FriendDao;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.UserInfo;

import java.util.ArrayList;

final class FriendAddClickListener implements OnClickListener {

	/**
	 * Package-private because FriendLoadCallback reads it as owner.activity.
	 */
	MessageMainActivity activity = null;

	FriendAddClickListener(MessageMainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		
		FriendDao friendDao = new FriendDao(activity);
		@SuppressWarnings("unchecked")
		ArrayList<UserInfo> friendlist = friendDao.getFriends();
		if (friendlist.size() != 0) {
			NearbyFriendDialog nearbyFriendDialog = new NearbyFriendDialog(
					activity, friendlist,
					R.style.AppBaseTheme);
			nearbyFriendDialog.show();
			return;
		}
		
		ResponseCallback responseCallback = new FriendLoadCallback(this, activity, true,
				"提示", "正在加载好友", true);
		String mid = com.baidu.android.common.util.ApiUtils.getLoginPref(activity, "mid");
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(activity, "token");
		new ApiClient(activity).userFriends(token, mid,
				responseCallback);
	}

}
