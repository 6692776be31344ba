/*
 * Caches the image and title views of a compact square media row.
 */
package com.prinezo;

import android.widget.TextView;

import com.prinezo.view.xlistview.water.ScaleImageView;

final class SquareSmallViewHolder {
	ScaleImageView image;
	TextView title;
	
	SquareSmallViewHolder(SquareMediaAdapter adapter) {
	}
}
