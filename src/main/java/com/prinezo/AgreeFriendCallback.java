/*
 * Completes the accept step of a friend request started by AgreeFriendClickListener. The base
 * ResponseCallback handles the network reply. On success this class hides the accept and refuse
 * buttons, then sends com.prinezo.friend.change through LocalBroadcastManager so receivers inside
 * the app can react. Errors get only the base handling.
 */
package com.prinezo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;

final class AgreeFriendCallback extends ResponseCallback {
	private AgreeFriendClickListener owner;
	private final Button acceptButton;
	private final Button refuseButton;

	AgreeFriendCallback(AgreeFriendClickListener owner, Context context,
			boolean showDialog, String dialogTitle, String dialogMessage,
			boolean showError, Button acceptButton, Button refuseButton) {
		// Fixed flags go to the base constructor in place of the showDialog and showError
		// arguments.
		super(context, true, dialogTitle, dialogMessage, true);
		this.owner = owner;
		this.acceptButton = acceptButton;
		this.refuseButton = refuseButton;
	}

	@Override
	public final void onError(ApiEndpoint apiEndpoint,
			ResponseStatus responseStatus, int i) {
		super.onError(apiEndpoint, responseStatus, i);
	}

	@Override
	public final void onSuccess(Object... paramArrayOfObject) {
		com.umeng.a.a_2.a(this.owner.feed, StatEvent.AGREE_FRIEND_RELATION.name());
		// Both buttons hide so this request cannot be answered again from here.
		this.acceptButton.setVisibility(View.GONE);
		this.refuseButton.setVisibility(View.GONE);
		Intent localIntent = new Intent("com.prinezo.friend.change");
		// A local broadcast reaches only receivers registered in this app's process.
		LocalBroadcastManager.getInstance(this.owner.feed).sendBroadcast(localIntent);
	}
}
