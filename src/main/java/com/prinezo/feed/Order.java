/*
 * Base serializable record for the order-like types: id, code, date, note, extra and one Product,
 * with setters that return Order. Every accessor is final, so subclasses such as ItemDetails,
 * ItemList and ExtendedOrder add fields but cannot override these. A chain that passes through one
 * of these setters yields an Order, so subtype setters must come first or the result must be cast.
 */
package com.prinezo.feed;

import java.io.Serializable;

public class Order implements Serializable {

	private String id;
	private String code;
	private String date;
	private Product item;
	private String note;
	private String extra;

	public final Order setId(String v) {
		id = v;
		return this;
	}

	public final Order setCode(String v) {
		code = v;
		return this;
	}

	public final Order setItem(Product v) {
		item = v;
		return this;
	}

	public final Order setDate(String v) {
		date = v;
		return this;
	}

	public final Order setSku(String v) {
		return this;
	}

	public final Order setNote(String v) {
		note = v;
		return this;
	}

	public final Order setExtra(String v) {
		extra = v;
		return this;
	}

	public final String getId() {
		return id;
	}

	public final String getCode() {
		return code;
	}

	public final Product getItem() {
		return item;
	}

	public final String getDate() {
		return date;
	}

	public final Order ignoreNote(String v) {
		return this;
	}

	public final String getNote() {
		return note;
	}

	public final Order ignoreTag(String v) {
		return this;
	}

	public final String getExtra() {
		return extra;
	}

	public final Order ignoreCount(String v) {
		return this;
	}

	public final Order ignoreSku(String v) {
		return this;
	}

} // Order

/* EOF */
