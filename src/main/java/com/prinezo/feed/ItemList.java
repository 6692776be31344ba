/*
 * An Order that also carries a list of items plus title, subtitle and footer strings. setItems
 * stores the given list reference rather than a copy, so later changes by the caller show through
 * getItems; all fields start null.
 */
package com.prinezo.feed;

import java.util.List;

public final class ItemList extends Order {

	private List items;
	private String title;
	private String subtitle;
	private String footer;

	public final ItemList setItems(List v) {
		items = v;
		return this;
	}

	public final String getTitle() {
		return title;
	}

	public final List getItems() {
		return items;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getFooter() {
		return footer;
	}

	public final ItemList setTitle(String v) {
		title = v;
		return this;
	}

	public final ItemList setSubtitle(String v) {
		subtitle = v;
		return this;
	}

	public final ItemList setFooter(String v) {
		footer = v;
		return this;
	}

} // ItemList

/* EOF */
