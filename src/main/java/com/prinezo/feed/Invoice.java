/*
 * Serializable holder that links one Product with a memo and a reference string. Each setter
 * returns this so calls chain, the getters return whatever was last stored, and all fields stay
 * null until set.
 */
package com.prinezo.feed;

import java.io.Serializable;

public final class Invoice implements Serializable {

	private Product item;
	private String memo;
	private String reference;

	public final Product getItem() {
		return item;
	}

	public final Invoice setItem(Product v) {
		item = v;
		return this;
	}

	public final Invoice setHeader(String v) {
		return this;
	}

	public final Invoice setFooter(String v) {
		return this;
	}

	public final String getMemo() {
		return memo;
	}

	public final Invoice setMemo(String v) {
		memo = v;
		return this;
	}

	public final String getReference() {
		return reference;
	}

	public final Invoice setReference(String v) {
		reference = v;
		return this;
	}

} // Invoice

/* EOF */
