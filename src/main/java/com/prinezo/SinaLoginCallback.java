package com.prinezo;

import android.content.Context;

import com.prinezo.api.ApiClient;
import com.prinezo.feed.UserProfile;

/**
 * Called by WeiboLoginListener once Sina Weibo has authorized: keeps the Sina uid and token, and logs in to the
 * server with that account, using the login type chosen in LoginActivity; the reply goes to the activity's loginTask.
 */
public final class SinaLoginCallback {
	private final LoginActivity activity;

	SinaLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * The profile holds the third-party user id as name and the access token as phone.
	 */
	public final void onSinaAuthorized(UserProfile profile) {
		activity.loginResult = profile;
		// Kept for the Sina friend search (SearchFriendResultActivity.sina).
		activity.getSharedPreferences("prinezo_sina", Context.MODE_PRIVATE).edit().putString("uid", profile.getName())
				.putString("access_token", profile.getPhone()).commit();
		new ApiClient(activity).login(profile.getName(), "",
				String.valueOf(activity.loginType.ordinal()), profile.getPhone(),
				activity.loginTask);
	}
}
