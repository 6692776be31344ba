/*
 * Lists the three feed channels ALL, DIARY and GROUP, each declared with an R.string id.
 */
package com.prinezo.constants;

import com.prinezo.R;

/**
 * Feed动态频道枚举
 */
public enum FeedCategory {
	ALL(R.string.prinezo_feed_category_all), DIARY(
			R.string.prinezo_feed_category_diary), GROUP(
					R.string.prinezo_feed_category_group);

	private FeedCategory(int resId) {

	}
}
