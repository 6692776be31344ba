/*
 * Carries a non-200 HTTP status; setCode returns this so one throw expression can build it.
 */
package com.prinezo.api;

public final class HttpStatusException extends Exception {
	private int code;

	public final int getCode() {
		return code;
	}

	public final HttpStatusException setCode(int code) {
		this.code = code;
		return this;
	}
}
