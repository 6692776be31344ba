package com.prinezo.popup;

/**
 * Listener for popup visibility change.
 */
public interface PopupListener {
	/**
	 * Called with true after the popup is shown, and with false after it is dismissed.
	 */
	public void onVisibilityChanged(boolean visible);
} // PopupListener

/* EOF */
