/*
 * Plain pairing of a display label with a Product through public fields, with no accessors.
 */
package com.prinezo.feed;

public final class ProductRef {

	public String label;
	public Product product;

} // ProductRef

/* EOF */
