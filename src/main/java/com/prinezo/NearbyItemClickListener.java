/*
 * On a row click, opens MessageChatActivity with the nearby user's label as "mid" and note as
 * "nick", then closes the dialog.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinezo.feed.ListingDetail;

final class NearbyItemClickListener implements AdapterView.OnItemClickListener {

    NearbyItemClickListener(NearbyFriendDialog dialog) {
		this.dialog = dialog;
	}

    /**
     * Start to chat with a near by friend.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int index, long lid) {
    	// Header rows are subtracted so the position maps onto items. For example, with one
    	// header, a click at index 3 reads items[2].
    	lid = index - (long) dialog.listView.getHeaderViewsCount();
		ListingDetail entry = (ListingDetail) dialog.items.get((int) lid);
		Intent intent = new Intent(dialog.context, MessageChatActivity.class);
        intent.putExtra("mid", entry.getOwner().getLabel());
        intent.putExtra("nick", entry.getOwner().getNote());
		dialog.context.startActivity(intent);
        // Dismissed after the chat is started.
        dialog.dismiss();
    }
    
    private NearbyFriendDialog dialog;
}
