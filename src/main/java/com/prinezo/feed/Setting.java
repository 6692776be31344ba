/*
 * Mutable key/value pair with an integer priority; the setters return void rather than this, so
 * they cannot be chained, and priority defaults to 0.
 */
package com.prinezo.feed;

public final class Setting {

	private String key;
	private String value;
	private int priority;

	public final void setKey(String v) {
		key = v;
	}

	public final void setPriority(int v) {
		priority = v;
	}

	public final int getPriority() {
		return priority;
	}

	public final String getKey() {
		return key;
	}

	public final void setValue(String v) {
		value = v;
	}

	public final String getValue() {
		return value;
	}

} // Setting

/* EOF */
