/*
 * Extends Order with its own code, second product, label, hint, tag and extra fields, each exposed
 * through setters that return ItemDetails. Order's getCode and getExtra are final, so these
 * accessors carry a 2 suffix instead; setCode2 changes only this class's code and never what
 * getCode returns.
 */
package com.prinezo.feed;

import java.io.Serializable;

public final class ItemDetails extends Order implements Serializable {

	private String code;
	private Product item2;
	private String label;
	private String hint;
	private String tag;
	private String extra;

	public final String getCode2() {
		return code;
	}

	public final ItemDetails setItem2(Product v) {
		item2 = v;
		return this;
	}

	public final String getLabel() {
		return label;
	}

	public final String getHint() {
		return hint;
	}

	public final String getTag() {
		return tag;
	}

	public final String getExtra2() {
		return extra;
	}

	public final ItemDetails ignoreNote2(String v) {
		return this;
	}

	public final ItemDetails setCode2(String v) {
		code = v;
		return this;
	}

	public final Product getItem2() {
		return item2;
	}

	public final ItemDetails setLabel(String v) {
		label = v;
		return this;
	}

	public final ItemDetails setHint(String v) {
		hint = v;
		return this;
	}

	public final ItemDetails setTag(String v) {
		tag = v;
		return this;
	}

	public final ItemDetails setExtra2(String v) {
		extra = v;
		return this;
	}

} // ItemDetails

/* EOF */
