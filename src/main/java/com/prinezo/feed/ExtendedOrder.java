/*
 * Adds one Shipping reference to an Order, set through a chaining setter that returns this
 * subtype.
 */
package com.prinezo.feed;

public final class ExtendedOrder extends Order {

	private Shipping shipping;

	public final ExtendedOrder setShipping(Shipping v) {
		shipping = v;
		return this;
	}

	public final Shipping getShipping() {
		return shipping;
	}

} // ExtendedOrder

/* EOF */
