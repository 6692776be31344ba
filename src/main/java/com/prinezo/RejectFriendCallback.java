/*
 * Completes the refuse step of a friend request from RejectFriendClickListener. On success it
 * hides both answer buttons and puts a fixed text in the status view; errors get only the base
 * handling. The views are handed over by the listener, so the reply updates the same views that
 * were on screen when the request went out.
 */
package com.prinezo;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;

final class RejectFriendCallback extends ResponseCallback {
	private RejectFriendClickListener owner;
	private final Button acceptButton;
	private final Button rejectButton;
	private final TextView statusView;

	RejectFriendCallback(RejectFriendClickListener owner, Context context,
			boolean showDialog, String dialogTitle, String dialogMessage,
			boolean showError, Button acceptButton, Button rejectButton,
			TextView statusView) {
		super(context, true, dialogTitle, dialogMessage, false);
		this.owner = owner;
		this.acceptButton = acceptButton;
		this.rejectButton = rejectButton;
		this.statusView = statusView;
	}

	@Override
	public final void onError(ApiEndpoint apiEndpoint,
			ResponseStatus responseStatus, int i) {
		super.onError(apiEndpoint, responseStatus, i);
	}

	@Override
	public final void onSuccess(Object... paramArrayOfObject) {
		com.umeng.a.a_2.a(this.owner.feed, StatEvent.AGREE_FRIEND_RELATION.name());
		// Both buttons hide and the status text shows. Unlike
		// accepting, nothing is broadcast.
		this.acceptButton.setVisibility(View.GONE);
		this.rejectButton.setVisibility(View.GONE);
		this.statusView.setVisibility(View.VISIBLE);
		this.statusView.setText(2131296374);
	}
}
