/*
 * FeedAdapter row holder that adds one subtitle TextView to ViewHolder.
 */
package com.prinezo;

import android.widget.TextView;

final class SubtitleItem extends ViewHolder {
	SubtitleItem(FeedAdapter feedadapter) {
		super(feedadapter);
	}

	TextView subtitleView;
}
