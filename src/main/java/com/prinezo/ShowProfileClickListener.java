/*
 * On click, shows the flower dialog from AppUtils for this row's owner, using the clicked view's
 * context with the owner's label and note. The adapter argument is not kept.
 */
package com.prinezo;

import android.view.View;

import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.ListingDetail;

final class ShowProfileClickListener implements View.OnClickListener {
	private final ListingDetail item;
	
	ShowProfileClickListener(FriendTabListAdapter owner, ListingDetail item) {
		this.item=item;
	}
	
	@Override
	public final void onClick(View view) {
		AppUtils.showFlowerDialog(view.getContext(), item.getOwner().getLabel(),
				item.getOwner().getNote());
	}
}
