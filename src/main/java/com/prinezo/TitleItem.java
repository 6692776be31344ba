/*
 * FeedAdapter row holder that adds one title TextView to ViewHolder.
 */
package com.prinezo;

import android.widget.TextView;

final class TitleItem extends ViewHolder {
	TitleItem(FeedAdapter feedadapter) {
		super(feedadapter);
	}

	TextView titleView;
}
