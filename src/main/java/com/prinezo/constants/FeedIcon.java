/*
 * Maps each feed event type to a drawable resource id returned by getIconRes, with group, shop and
 * trade types placed after marker constants of value 0; several types share one drawable.
 */
package com.prinezo.constants;

import com.prinezo.R;

public enum FeedIcon {

	MB_FEED_JOININ(R.drawable.mb_feed_joinin), MB_FEED_TEXT(
			R.drawable.mb_feed_msg), MB_FEED_PICTURE(R.drawable.mb_feed_msg), MB_FEED_AUDIO(
					R.drawable.mb_feed_msg), MB_FEED_VIDEO(R.drawable.mb_feed_msg), MB_FEED_SLEEP(
							R.drawable.mb_feed_sleep), MB_FEED_FRIEND(-1), MB_FEED_MODIFY(
									R.drawable.mb_feed_modify), MB_FEED_GONGTONG(
											R.drawable.mb_feed_gongtong),

	/**
	 * MB_FEED_GROUP_START and the other _START constants hold 0, which is not a valid drawable id,
	 * so getIconRes on them returns nothing loadable.
	 */
	MB_FEED_GROUP_START(0), MB_FEED_GROUP_POST(R.drawable.mb_feed_group_post), MB_FEED_GROUP_REPLY(
			R.drawable.mb_feed_discuss), MB_FEED_GROUP_FLOWER(
					R.drawable.mb_feed_flower), MB_FEED_GROUP_VOTE(
							R.drawable.mb_feed_vote), MB_FEED_GROUP_COMMENT(
									R.drawable.mb_feed_flower2), MB_FEED_GROUP_FAVOUR(
											R.drawable.mb_feed_like), MB_FEED_GROUP_REFLOWER(
													R.drawable.mb_feed_flower), MB_FEED_GROUP_JOININ(
															R.drawable.mb_feed_joinin),

	MB_FEED_SHOP_START(0), MB_FEED_SHOP_BUY(
			2130838594), MB_FEED_SHOP_FAVOUR(R.drawable.mb_feed_like),

	MB_FEED_TRADE_START(0), MB_FEED_TRADE_PUBLISH(
			R.drawable.mb_feed_tradepublish), MB_FEED_TRADE_FAVOUR(
					R.drawable.mb_feed_like), MB_FEED_TRADE_COMM(
							R.drawable.mb_feed_discuss), MB_FEED_TRADE_BUY(
									2130838594);

	private final int iconRes;

	private FeedIcon(int iconRes) {
		this.iconRes = iconRes;
	}

	/**
	 * Returns the stored id unchanged, including 0 for the start markers.
	 */
	public final int getIconRes() {
		return iconRes;
	}

}
