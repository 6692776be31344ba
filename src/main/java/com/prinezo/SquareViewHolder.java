/*
 * Caches the image, title, subtitle and container views of one square media row for reuse.
 */
package com.prinezo;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinezo.view.xlistview.water.ScaleImageView;

final class SquareViewHolder {
	ScaleImageView image;
	TextView title;
	TextView subtitle;
    LinearLayout container;
    
    SquareViewHolder(SquareMediaAdapter adapter) {
    }
}
