/*
 * Records a shared link: the owning Badge, a title, the link string and a note. All fields start
 * null and each setter returns this, so a record can be built in one chained call.
 */
package com.prinezo.feed;

import java.io.Serializable;

public final class ShareRecord implements Serializable {
	private Badge owner;
	private String title;
	private String link;
	private String note;
	
	public final ShareRecord setOwner(Badge createdBy) { this.owner = createdBy; return this;}
	public final ShareRecord setTitle(String title) { this.title = title; return this; }
	public final Badge getOwner() { return owner; }
	public final ShareRecord setLink(String link) { this.link = link; return this; }
	public final String getTitle() { return title; }
	public final ShareRecord setNote(String note) { this.note = note; return this; }
	public final String getLink() { return link; }
	public final String getNote() { return note; }
}
