/*
 * Opens TabFeed for the user whose avatar was tapped in an answer row of QuestionListAdapter. It
 * passes the Badge's label as mid, false for both the all and tab flags, and FeedType.ALLFEED,
 * starting from the adapter's context.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.Badge;

final class QuestionUserClickListener implements View.OnClickListener {
    private QuestionListAdapter adapter;
    private final Badge note;

    QuestionUserClickListener(QuestionListAdapter questionListAdapter, Badge note) {
        adapter = questionListAdapter;
        this.note = note;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, TabFeed.class);
        intent.putExtra("mid", note.getLabel());
        intent.putExtra("all", false);
        intent.putExtra("tab", false);
        intent.putExtra("type", FeedType.ALLFEED);
        adapter.context.startActivity(intent);
    }
}
