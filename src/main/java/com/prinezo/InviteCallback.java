/*
 * Handles the reply to a friend invite sent by InviteClickListener. On error it shows a toast
 * after base handling. On success it reads the friendStatusKey and friendNameKey values from the
 * response map. Only when the status is 2 does it hide the invite button and show a message plus
 * detail text.
 */
package com.prinezo;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.ResponseKeys;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.Session;

import java.util.Map;

final class InviteCallback extends ResponseCallback {

	private InviteClickListener owner;
	private final Button inviteButton;
	private final TextView messageView;
	private final TextView detailView;

	InviteCallback(InviteClickListener owner, Context context,
			boolean showDialog, String dialogTitle, String dialogMessage,
			boolean showError, Button inviteButton, TextView messageView,
			TextView detailView) {
		super(context, true, dialogTitle, dialogMessage, false);
		this.owner = owner;
		this.inviteButton = inviteButton;
		this.messageView = messageView;
		this.detailView = detailView;
	}

	@Override
	public final void onError(ApiEndpoint apiEndpoint,
			ResponseStatus responseStatus, int i) {
		super.onError(apiEndpoint, responseStatus, i);
		Toast.makeText(this.owner.feed, 2131296525, 1).show();
	}

	@Override
	public final void onSuccess(Object... paramArrayOfObject) {
		com.umeng.a.a_2.a(this.owner.feed, StatEvent.INVITE_FRIEND.name());
		Map localMap = (Map) paramArrayOfObject[0];
		String status = (String) localMap.get(ResponseKeys.friendStatusKey);
		String friendName = (String) localMap.get(ResponseKeys.friendNameKey);
		// A null status skips the UI update; a non-numeric status throws when parsed.
		if ((status != null) && (Integer.valueOf(status).intValue() == 2)) {
			new Session();
			this.inviteButton.setVisibility(View.GONE);
			this.messageView.setVisibility(View.VISIBLE);
			this.messageView.setText(2131296367);
			// A value of "0" selects a fixed detail text. Any other value is inserted into a
			// format string, so value N yields that format filled with N.
			if (friendName.equals("0")) {
				this.detailView.setText(2131296368);
			} else {
				String format = this.owner.feed.getResources().getString(
						2131296369);
				this.detailView.setText(String.format(format,
						new Object[] { friendName }));
			}
		}
	}
}
