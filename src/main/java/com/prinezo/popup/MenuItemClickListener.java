/*
 * Runs the tapped item's action, passing the list view as the clicked view, and then dismisses the
 * owning popup. items must be the same list the adapter shows so that positions match, and each
 * item needs an action set.
 */
package com.prinezo.popup;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

	private final ArrayList items;
	private PopupMenu menu;

	MenuItemClickListener(PopupMenu menu, ArrayList items) {
		this.menu = menu;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		MenuItem item = (MenuItem) items.get(position);
		item.getAction().onClick(parent);
		menu.dismiss();
	}

} // MenuItemClickListener

/* EOF */
