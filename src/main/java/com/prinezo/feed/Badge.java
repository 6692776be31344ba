/*
 * Holds a badge's label, note, tag and level as strings that each start empty, with setters that
 * return this for chaining, and turns the level into a drawable resource id through the shared
 * icons table.
 */
package com.prinezo.feed;

import java.io.Serializable;

public class Badge implements Serializable {

	public static final int icons[] = new int[] {
		2130837641,
		2130837643,
		2130837645,
		2130837646,
		2130837647,
		2130837648,
		2130837649,
		2130837650,
		2130837651,
		2130837642,
		2130837644
	};

	private String label = "";
	private String note = "";
	private String tag = "";
	private String level = "";

	public final Badge setLabel(String v) {
		label = v;
		return this;
	}

	public final Badge setNote(String v) {
		note = v;
		return this;
	}

	public final String getLabel() {
		return label;
	}

	public final Badge setTag(String v) {
		tag = v;
		return this;
	}

	public final Badge setLevel(String v) {
		level = v;
		return this;
	}

	public final String getNote() {
		return note;
	}

	public final String getTag() {
		return tag;
	}

	public final String getLevel() {
		return level;
	}

	/** Level "20" maps to the last icon, empty or "0" to no icon. */
	public final int getIconResId() {
		// Levels "1" to "11" index icons[level - 1], so "3" gives icons[2]; "20" and "11" both
		// give icons[10]; empty or "0" gives 0; any other value makes valueOf or the array index
		// throw.
		return !level.equals("") && !level.equals("0") && !level.equals("20")
			? Badge.icons[Integer.valueOf(level) - 1]
			: level.equals("20") ? Badge.icons[Badge.icons.length - 1] : 0;
	}

} // Badge

/* EOF */
