/*
 * Mutable postal address value with street, city, province and zip code, all null until set. Each
 * setter returns the same instance, so calls chain, e.g. new Address().setCity(c).setZipCode(z),
 * and ResultPage carries one as its header.
 */
package com.prinezo.feed;

import java.io.Serializable;

public final class Address implements Serializable {
	private String street;
	private String city;
	private String province;
	private String zipCode;
	
	public final Address setStreet(String street) { this.street = street; return this;}
	public final String getStreet() { return street; }
	public final Address setCity(String city) { this.city = city; return this; }
	public final String getCity() { return city; }
	public final Address setProvince(String province) { this.province = province; return this;}
	public final String getProvince() { return province; }
	public final Address setZipCode(String zip_code) { this.zipCode = zip_code; return this; }
	public final String getZipCode() { return zipCode; }
}
