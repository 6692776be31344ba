package com.prinezo.popup;

/**
 * Popup alignment for {@link PopupMenu}.
 */
public enum Alignment {
	/**
	 * Each value places the popup relative to the anchor: left edges aligned, centred, or right
	 * edges aligned.
	 */
	LEFT, CENTER, RIGHT;
};

/* EOF */
