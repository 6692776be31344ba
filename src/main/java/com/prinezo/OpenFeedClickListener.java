package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.Product;

/**
 * Opens the feed of a friend when the user clicks on the list item
 */
final class OpenFeedClickListener implements View.OnClickListener {
    private final Product friend;
    private FriendListAdapter owner;
    
    OpenFeedClickListener (FriendListAdapter owner, Product friend) {
        this.owner = owner;
        this.friend = friend;
    }

    /**
     * Open the feed of the friend
     */
    @Override
    public final void onClick(View v) {
        // Opens TabFeed for the friend's mid with both flags false and the ALLFEED type; search
        // results and badge clicks build the same extras.
        Intent intent = new Intent(owner.activity, TabFeed.class);
        intent.putExtra("mid", friend.getLabel());
        intent.putExtra("all", false);
        intent.putExtra("tab", false);
        intent.putExtra("type", FeedType.ALLFEED);
        owner.activity.startActivity(intent);
    }
}
