/*
 * On a long press of a friend row, opens the friend dialog of the adapter's friendTab for this
 * item and returns false, reporting the long press as not consumed.
 */
package com.prinezo;

import android.view.View;

import com.prinezo.feed.ListingDetail;

final class FriendLongClickListener implements View.OnLongClickListener {
	private FriendTabListAdapter owner;
	private final ListingDetail item;
	
	FriendLongClickListener(FriendTabListAdapter owner, ListingDetail item) {
		this.owner=owner;
		this.item=item;
	}
	
	@Override
	public final boolean onLongClick(View view) {
		TabFriend.showFriendDialog(owner.friendTab, item);
		return false;
	}
}
