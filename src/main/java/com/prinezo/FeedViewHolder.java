/*
 * Caches a FeedNoteAdapter row's child views so that rebinding skips findViewById.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FeedViewHolder {
    TextView replyText;
    ImageView contentImage;
    LinearLayout avatarLayout;
    /**
     * This is the list position the row was built for; the adapter reuses the row only when this
     * matches the requested position.
     */
    int position;
    ImageView replyImage;
    ImageView avatarImage;
    TextView timeText;
    TextView dateText;
    ImageView genderImage;
    RelativeLayout contentLayout;
    TextView nameText;
    ImageView replyAvatarImage;

    FeedViewHolder(FeedNoteAdapter feedAdapter) {
    }
}
