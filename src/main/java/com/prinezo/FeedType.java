/*
 * Feed categories with display labels; TabFeed sends each constant's ordinal.
 */
package com.prinezo;

public enum FeedType {
	ALLFEED("全部"),
	MICROFEED("微日记"),
	BANGFEED("帮中动态");
	String label;
	FeedType(String label) {
		this.label=label;
	}
	
}
