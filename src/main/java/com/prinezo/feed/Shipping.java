/*
 * Ties a Product to a delivery address and carrier name, each null until set; the setters return
 * this so several can be chained in one expression.
 */
package com.prinezo.feed;

public final class Shipping {

	private Product product;
	private String address;
	private String carrier;

	public final Shipping setProduct(Product v) {
		product = v;
		return this;
	}

	public final Shipping setAddress(String v) {
		address = v;
		return this;
	}

	public final Shipping setCarrier(String v) {
		carrier = v;
		return this;
	}

	public final Product getProduct() {
		return product;
	}

	public final String getAddress() {
		return address;
	}

	public final String getCarrier() {
		return carrier;
	}

} // Shipping

/* EOF */
