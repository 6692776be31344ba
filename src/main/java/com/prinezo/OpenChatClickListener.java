/*
 * Opens MessageChatActivity for the friend in this row, passing the owner's label as mid and its
 * note as nick, and starts it from the adapter's friendTab.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.ListingDetail;

final class OpenChatClickListener implements View.OnClickListener {
	private FriendTabListAdapter owner;
	private final ListingDetail item;
	
	OpenChatClickListener(FriendTabListAdapter owner, ListingDetail item) {
		this.owner=owner;
		this.item=item;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent=new Intent(owner.friendTab, MessageChatActivity.class);
		intent.putExtra("mid", item.getOwner().getLabel());
		intent.putExtra("nick", item.getOwner().getNote());
		owner.friendTab.startActivity(intent);
	}
}
