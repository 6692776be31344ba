/*
 * Pairs a menu label with the click listener that MenuItemClickListener runs when the row is
 * tapped; both stay null until set.
 */
package com.prinezo.popup;

import android.view.View;

public final class MenuItem {

	private String label;
	private View.OnClickListener action;

	public final String getLabel() {
		return label;
	}

	public final void setAction(View.OnClickListener action) {
		this.action = action;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final View.OnClickListener getAction() {
		return action;
	}

} // MenuItem

/* EOF */
