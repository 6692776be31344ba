/*
 * Opens TabFeed for one user when an avatar in FeedNoteAdapter is tapped. The user is identified
 * by the Badge's label in the mid extra, and the activity is started from the adapter's context.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.Badge;

final class FeedUserClickListener implements View.OnClickListener {
    private FeedNoteAdapter adapter;
    private final Badge note;

    FeedUserClickListener(FeedNoteAdapter feedNoteAdapter, Badge note) {
        adapter = feedNoteAdapter;
        this.note = note;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, TabFeed.class);
        intent.putExtra("mid", note.getLabel());
        intent.putExtra("all", false);
        intent.putExtra("tab", false);
        // FeedType goes in as a Serializable extra, since every Java enum is Serializable.
        intent.putExtra("type", FeedType.ALLFEED);
        adapter.context.startActivity(intent);
    }
}
