package com.prinezo;

import com.prinezo.api.ApiClient;
import com.prinezo.feed.UserProfile;

/**
 * Called by TencentLoginListener once QQ has authorized: logs in to the server with that account,
 * using the login type chosen in LoginActivity; the reply goes to the activity's loginTask.
 */
public final class QqLoginCallback {
	private final LoginActivity activity;

	QqLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * The profile holds the third-party user id as name and the access token as phone.
	 */
	public final void onQqAuthorized(UserProfile profile) {
		activity.loginResult = profile;
		new ApiClient(activity).login(profile.getName(), "",
				String.valueOf(activity.loginType.ordinal()), profile.getPhone(),
				activity.loginTask);
	}
}
