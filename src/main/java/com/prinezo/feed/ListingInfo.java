/*
 * Extends Product with title, subtitle and summary text, which start as empty strings rather than
 * null, and two untyped lists, items and tags, which stay null until set. Setters return this for
 * chaining.
 */
package com.prinezo.feed;

import java.io.Serializable;
import java.util.List;

public final class ListingInfo extends Product implements Serializable{
	private String title = "";
	private String subtitle = "";
	private String summary = "";
	
	/**
	 * Both lists are stored by reference, so changes made by the caller after setting show through
	 * the getters.
	 */
	private List items;
	private List tags;
	
	public final ListingInfo setTitle(String title) { this.title = title; return this;}
	public final ListingInfo setItems(List items) { this.items = items; return this; }
	public final String getTitle() { return title; }
	public final ListingInfo setSubtitle(String subtitle) { this.subtitle = subtitle; return this; }
	public final ListingInfo setTags(List tags) { this.tags = tags; return this;}
	public final List getItems() { return items; }
	public final ListingInfo setSummary(String summary) { this.summary = summary; return this;}
	public final List getTags() { return tags; }
	public final String getSubtitle() { return subtitle; }
	public final String getSummary() { return summary; }
}
