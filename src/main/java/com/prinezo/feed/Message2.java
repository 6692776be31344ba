/*
 * Serializable message record holding channel, subject, text, sender, recipient, a count and an
 * optional Badge. Most setters return this for chaining, but setCount returns void, so it must be
 * called as a separate statement rather than inside a chain.
 */
package com.prinezo.feed;

import java.io.Serializable;

public final class Message2 implements Serializable {

	/**
	 * Stays 0 until setCount is called.
	 */
	private int count;
	private String channel;
	private String subject;
	/**
	 * Null until setBadge is called; the badge supplies the level behind getIconResId.
	 */
	private Badge badge;
	private String text;
	private String sender;
	private String recipient;

	public final Badge getBadge() {
		return badge;
	}

	public final Message2 setIndex(int v) {
		return this;
	}

	public final Message2 setBadge(Badge v) {
		badge = v;
		return this;
	}

	public final Message2 setText(String v) {
		text = v;
		return this;
	}

	public final Message2 setSender(String v) {
		sender = v;
		return this;
	}

	public final String getText() {
		return text;
	}

	public final void setCount(int v) {
	   count = v;
	}

	public final Message2 setSubject(String v) {
		subject = v;
		return this;
	}

	public final String getSender() {
		return sender;
	}

	public final Message2 setChannel(String v) {
		channel = v;
		return this;
	}

	public final String getSubject() {
		return subject;
	}

	public final Message2 setRecipient(String v) {
		recipient = v;
		return this;
	}

	public final String getChannel() {
		return channel;
	}

	public final String getRecipient() {
		return recipient;
	}

	public final void setTarget(String v) {
	}

	public final int getCount() {
		return count;
	}

} // Message2

/* EOF */
