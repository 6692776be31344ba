/*
 * Opens MMBImageShower for a tapped photo. The path extra is the String that FeedNoteAdapter
 * stored in the view's tag, so the tag must be a String or null, or the cast throws.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class ImagePreviewClickListener implements View.OnClickListener {
    private FeedNoteAdapter adapter;

    ImagePreviewClickListener(FeedNoteAdapter feedNoteAdapter) {
        this.adapter = feedNoteAdapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                MMBImageShower.class);
        intent.putExtra("path", (String) v.getTag());
        adapter.context.startActivity(intent);
    }
}
