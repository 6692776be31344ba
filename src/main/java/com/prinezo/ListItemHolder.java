/*
 * Holds one list row's avatar image and seven text views, so they are looked up once.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {

    ImageView avatar;
    TextView timeText;
    TextView titleText;
    TextView subtitleText;
    TextView contentText;
    TextView countText;
    TextView actionText;
    TextView replyText;

    ListItemHolder() {
    }

}
