/*
 * Finishes a friend deletion started by DeleteFriendClickListener. On success it removes the
 * friend from TabFriend's list, refreshes the adapter and shows a toast formatted from the first
 * response value. On error, after base handling, it shows a toast naming the friend's note.
 */
package com.prinezo;

import android.content.Context;
import android.widget.Toast;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.ListingDetail;

final class DeleteFriendCallback extends ResponseCallback {
	private DeleteFriendClickListener owner;
	private final ListingDetail friend;

	DeleteFriendCallback(DeleteFriendClickListener owner, Context context,
			boolean showDialog, String dialogTitle, String dialogMessage,
			boolean showError, ListingDetail friend) {
		super(context, true, dialogTitle, dialogMessage, false);
		this.owner = owner;
		this.friend = friend;
	}

	@Override
	public final void onError(ApiEndpoint apiEndpoint,
			ResponseStatus responseStatus, int i) {
		super.onError(apiEndpoint, responseStatus, i);
		Toast.makeText(
				this.owner.friendTab,
				String.format(this.owner.friendTab.getResources().getString(2131296528), 
				        new Object[] { this.friend.getOwner().getNote() }),
				        Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(Object... paramArrayOfObject) {
		// The first result is cast to String and used only as the format argument of the success
		// message.
		String yesno = (String) paramArrayOfObject[0];
		this.owner.friendTab.friendList.remove(this.friend);
		this.owner.friendTab.friendAdapter.notifyDataSetChanged();
		String format = this.owner.friendTab.getResources().getString(2131296527);
		Toast.makeText(this.owner.friendTab,
				String.format(format, new Object[] { yesno }), Toast.LENGTH_LONG)
				.show();
	}
}
