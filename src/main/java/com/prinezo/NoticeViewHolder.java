/*
 * Keeps the five views of one notice row, so NoticeAdapter looks them up once.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

final class NoticeViewHolder {
    ImageView avatar;
    ImageView flagIcon;
    TextView nameText;
    TextView contentText;
    TextView timeText;
}
