/*
 * Opens TabFeed for the friend in this row. The intent carries the owner's label as mid, all and
 * tab set to false, and the ALLFEED feed type. It is built against the adapter's friendTab but
 * started through the clicked view's context.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.ListingDetail;

final class FriendTabOpenFeedClickListener implements View.OnClickListener {
	private FriendTabListAdapter owner;
	private final ListingDetail item;
	
	FriendTabOpenFeedClickListener(FriendTabListAdapter owner, ListingDetail item) {
		this.owner=owner;
		this.item=item;
	}
	
	@Override
	public final void onClick(View view) {
		final Intent intent = new Intent(owner.friendTab, TabFeed.class);
		intent.putExtra("mid", item.getOwner().getLabel());
		intent.putExtra("all", false);
		intent.putExtra("tab", false);
		intent.putExtra("type", FeedType.ALLFEED);
		view.getContext().startActivity(intent);
	}
}
