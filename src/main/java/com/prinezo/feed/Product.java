/*
 * Extends Badge with name, brand, category, size, colour and price, all kept as strings that start
 * empty instead of null. The Badge setters return Badge, so a chain that mixes both must call the
 * Product setters first; the price is held as text and nothing here parses it.
 */
package com.prinezo.feed;

import java.io.Serializable;

public class Product extends Badge implements Serializable {

	private String name = "";
	private String brand = "";
	private String category = "";
	private String size = "";
	private String color = "";
	private String price = "";

	public final Product setName(String v) {
		name = v;
		return this;
	}

	public final Product setBrand(String v) {
		brand = v;
		return this;
	}

	public final Product setCategory(String v) {
		category = v;
		return this;
	}

	public final Product setSize(String v) {
		size = v;
		return this;
	}

	public final Product setColor(String v) {
		color = v;
		return this;
	}

	public final Product setPrice(String v) {
		price = v;
		return this;
	}

	public final String getName() {
		return name;
	}

	public final String getBrand() {
		return brand;
	}

	public final String getCategory() {
		return category;
	}

	public final String getSize() {
		return size;
	}

	public final String getColor() {
		return color;
	}

	public final String getPrice() {
		return price;
	}

} // Product

/* EOF */
