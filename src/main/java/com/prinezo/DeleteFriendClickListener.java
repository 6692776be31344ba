/*
 * Confirms a friend deletion from a TabFriend dialog. It dismisses the dialog, then calls
 * userFriDel with the stored login token and the friend owner's label; DeleteFriendCallback then
 * updates the list.
 */
package com.prinezo;

import android.content.DialogInterface;

import com.prinezo.api.ApiClient;
import com.prinezo.feed.ListingDetail;

final class DeleteFriendClickListener implements DialogInterface.OnClickListener {

	TabFriend friendTab;
	private final ListingDetail friend;

	DeleteFriendClickListener(TabFriend friendTab, ListingDetail friend) {
		this.friendTab = friendTab;
		this.friend = friend;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Dismissed first so the dialog is gone before the request starts.
		paramDialogInterface.dismiss();
		DeleteFriendCallback callback = new DeleteFriendCallback(this,
				this.friendTab, true, "提示", "正在删除", false, this.friend);

		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this.friendTab, "token");
		new ApiClient(this.friendTab).userFriDel(token, this.friend
				.getOwner().getLabel(), callback);
	}
}
