/*
 * Checked exception carrying an integer code; setCode returns the exception itself, so the code
 * can be set and thrown in one expression.
 */
package com.prinezo.api;

public final class ErrorCodeException extends Exception {
	
	private int code;
	
	public int getCode()
    {
        return code;
    }
	
	public ErrorCodeException setCode(int i)
    {
        code = i;
        return this;
    }

}
