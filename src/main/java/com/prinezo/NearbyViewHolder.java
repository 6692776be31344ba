/*
 * Caches the four row views that NearbyFriendAdapter fills.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

final class NearbyViewHolder {

    private NearbyViewHolder(NearbyFriendAdapter nearbyFriendAdapter) {
    }

    /**
     * The byte is ignored; it only makes this constructor distinct from the private one it
     * delegates to.
     */
    NearbyViewHolder(NearbyFriendAdapter nearbyFriendAdapter, byte marker) {
        this(nearbyFriendAdapter);
    }

    ImageView avatar;
    TextView  ageText;
    TextView  nameText;
    TextView  districtText;
}
