/*
 * Sends a friend invite for the user shown in TabFeed, using the user's label and TabFeed's token
 * field rather than the login preferences read by AgreeFriendClickListener. It passes the invite
 * button and two text views to InviteCallback, which changes them after the reply.
 */
package com.prinezo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinezo.api.ApiClient;

final class InviteClickListener implements View.OnClickListener {
	TabFeed feed;
	private final Button inviteButton;
	private final TextView messageView;
	private final TextView detailView;

	InviteClickListener(TabFeed feed, Button inviteButton,
			TextView messageView, TextView detailView) {
		this.feed = feed;
		this.inviteButton = inviteButton;
		this.messageView = messageView;
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View paramView) {
		InviteCallback localInviteCallback = new InviteCallback(this, this.feed,
				true, "提示", "正在处理", false, this.inviteButton, this.messageView,
				this.detailView);
		new ApiClient(this.feed).userFdInvite(this.feed.token,
				this.feed.userInfo.getLabel(), localInviteCallback);
	}

}
