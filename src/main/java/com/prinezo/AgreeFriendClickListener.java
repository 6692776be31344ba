/*
 * Sends the accept answer for the friend request of the user shown in TabFeed. It reads the stored
 * login token, then calls userFdHandle with that user's label and "yes", leaving the UI update to
 * AgreeFriendCallback.
 */
package com.prinezo;

import android.view.View;
import android.widget.Button;

import com.prinezo.api.ApiClient;

final class AgreeFriendClickListener implements View.OnClickListener {
	TabFeed feed;
	private final Button acceptButton;
	private final Button refuseButton;

	AgreeFriendClickListener(TabFeed feed, Button acceptButton,
			Button refuseButton) {
		this.feed = feed;
		this.acceptButton = acceptButton;
		this.refuseButton = refuseButton;
	}

	@Override
	public final void onClick(View view) {
		AgreeFriendCallback callback = new AgreeFriendCallback(this, this.feed,
				true, "提示", "正在处理", true, this.acceptButton, this.refuseButton);

		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this.feed, "token");
		new ApiClient(this.feed).userFdHandle(token, this.feed.userInfo
				.getLabel(), "yes", callback);
	}

}
