/*
 * Sends the refuse answer for the friend request of the user shown in TabFeed, calling
 * userFdHandle with "no" and the feed's token field. RejectFriendCallback then updates the buttons
 * and status view passed along. AgreeFriendClickListener, in contrast, reads its token from the
 * login preferences.
 */
package com.prinezo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinezo.api.ApiClient;

final class RejectFriendClickListener implements View.OnClickListener {
	TabFeed feed;
	private final Button acceptButton;
	private final Button rejectButton;
	private final TextView statusView;

	RejectFriendClickListener(TabFeed feed, Button acceptButton,
			Button rejectButton, TextView statusView) {
		this.feed = feed;
		this.acceptButton = acceptButton;
		this.rejectButton = rejectButton;
		this.statusView = statusView;
	}

	@Override
	public final void onClick(View view) {
		RejectFriendCallback callback = new RejectFriendCallback(this, this.feed, true, "提示", "正在处理", false, 
		        this.acceptButton, this.rejectButton, this.statusView);
		new ApiClient(this.feed).userFdHandle(this.feed.token, 
		        this.feed.userInfo.getLabel(), "no", callback);
	}

}
