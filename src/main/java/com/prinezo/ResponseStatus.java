package com.prinezo;

/**
 * Response status <code>ResponseStatus</code>
 */
public enum ResponseStatus {
	/**
	 * ResponseCallback.onError receives one of these together with the endpoint and an int code.
	 */
	OK, HTTP, JSON, DATA, OTHERS
}
