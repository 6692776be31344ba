/*
 * Click handler for a search result row. It opens TabFeed from the adapter's activity with the
 * row's mid, "all" and "tab" false, and type ALLFEED.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class OpenProfileClickListener implements View.OnClickListener {
    private SearchResultAdapter adapter;
    /**
     * Only its mid is read when the row is clicked.
     */
    private final FriendSearchItem item;

    /**
     * Constructor
     */
    OpenProfileClickListener(SearchResultAdapter adapter, FriendSearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Open the feed of the user
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, TabFeed.class);
        intent.putExtra("mid", item.mid);
        intent.putExtra("all", false);
        intent.putExtra("tab", false);
        intent.putExtra("type", FeedType.ALLFEED);
        adapter.activity.startActivity(intent);        
    }
}
