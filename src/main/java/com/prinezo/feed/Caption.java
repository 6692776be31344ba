/*
 * Holds a title and a subtitle, both null until set; setTitle and setSubtitle store the value and
 * return this for chaining, and the getters return what was stored.
 */
package com.prinezo.feed;

import java.io.Serializable;

public final class Caption implements Serializable {
	private String title;
	private String subtitle;
	
	public final Caption acceptTitle(String _title_str) { return this; }
	public final String getTitle() { return title; }
	public final Caption acceptSubtitle(String _subtitle_str) { return this; }
	public final String getSubtitle() {return subtitle; }
	
	public final Caption setTitle(String title) {
		this.title = title;
		return this;
	}
	public final Caption setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}
}
