package com.prinezo.constants;

/**
 * The diary feed types (f_y) as stored in the feeds table: the media posts of FeedItem.isMediaPost,
 * MB_FEED_TEXT, MB_FEED_PICTURE, MB_FEED_AUDIO and MB_FEED_VIDEO.
 */
public final class FeedKind {
	public static final String DIARY_TYPE_1 = String.valueOf(FeedIcon.MB_FEED_TEXT.ordinal());
	public static final String DIARY_TYPE_2 = String.valueOf(FeedIcon.MB_FEED_PICTURE.ordinal());
	public static final String DIARY_TYPE_3 = String.valueOf(FeedIcon.MB_FEED_AUDIO.ordinal());
	public static final String DIARY_TYPE_4 = String.valueOf(FeedIcon.MB_FEED_VIDEO.ordinal());
}
