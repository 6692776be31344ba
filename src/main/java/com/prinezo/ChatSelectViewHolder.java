/*
 * Caches the row's TextView for ChatSelectAdapter; the constructor keeps nothing from its
 * argument.
 */
package com.prinezo;

import android.widget.TextView;

final class ChatSelectViewHolder {

    ChatSelectViewHolder(ChatSelectAdapter chatNearbyAdapter) {
    }

    TextView label;
}
