/*
 * Holds six view references for a friend list row; the constructor keeps nothing from its
 * argument.
 */
package com.prinezo;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder for a friend list item
 */
final class FriendViewHolder {
    ImageView avatar;
    ImageView statusIcon;
    TextView nickname;
    TextView title;
    TextView subtitle;
    Button   actionButton;

    FriendViewHolder(FriendListAdapter friendListAdapter) {
    }
}
