package com.prinezo.constants;

/**
 * One start marker per feed group: normal, group, shop and second-hand trade.
 */
public enum FeedTypeStartId {
	FEED_TYPE_NOMAL_START_ID, // Nomal Feed
	FEED_TYPE_GROUP_START_ID, // Group Feed
	FEED_TYPE_SHOP_START_ID, // Shop Feed
	FEED_TYPE_TRADE_START_ID; // Erhshou Second hand Trade Feed
}
