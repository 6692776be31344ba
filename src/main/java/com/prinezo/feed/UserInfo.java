/*
 * Chainable record of a user's numeric id and level plus name, phone, email and postal address
 * parts (street, city, zip, country). Setters return this, so an instance can be filled in one
 * expression; string fields start null and the two ints start at 0. Unlike the other feed records,
 * it does not implement Serializable.
 */
package com.prinezo.feed;

public final class UserInfo {

	/**
	 * Defaults to 0 until setUserId is called; nothing here checks that it is positive or unique.
	 */
	private int userId;
	private String name;
	private String phone;
	private String email;
	private String city;
	private String street;
	private String zip;
	private String country;
	private int level;

	public final int getUserId() {
		return userId;
	}

	public final UserInfo setUserId(int v) {
		userId = v;
		return this;
	}

	public final UserInfo setName(String v) {
		name = v;
		return this;
	}

	public final UserInfo setLevel(int v) {
		level = v;
		return this;
	}

	public final String getName() {
		return name;
	}

	public final UserInfo setPhone(String v) {
		phone = v;
		return this;
	}

	public final String getPhone() {
		return phone;
	}

	public final UserInfo setEmail(String v) {
		email = v;
		return this;
	}

	public final String getEmail() {
		return email;
	}

	public final UserInfo setCity(String v) {
		city = v;
		return this;
	}

	public final String getCity() {
		return city;
	}

	public final UserInfo setStreet(String v) {
		street = v;
		return this;
	}

	public final String getStreet() {
		return street;
	}

	public final UserInfo setZip(String v) {
		zip = v;
		return this;
	}

	public final String getZip() {
		return zip;
	}

	public final UserInfo setCountry(String v) {
		country = v;
		return this;
	}

	public final String getCountry() {
		return country;
	}

	public final int getLevel() {
		return level;
	}

} // UserInfo

/* EOF */
