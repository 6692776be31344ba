/*
 * Holds three string values, token, secret and key, each null until set; the setters return void,
 * so they are called one by one rather than chained.
 */
package com.prinezo.feed;

public final class Session {
	private String token;
	private String secret;
	private String key;

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final String getSecret() {
		return secret;
	}

	public final void setSecret(String secret) {
		this.secret = secret;
	}

	public final String getKey() {
		return key;
	}

	public final void setKey(String key) {
		this.key = key;
	}
}
