/*
 * Closes the pop-up menu and passes the MediaAction at the tapped position to
 * PublishActivity.handleMediaAction.
 */
package com.prinezo;

import android.view.View;
import android.widget.AdapterView;

import com.prinezo.view.CommPopListMenu;

final class PublishMenuItemClickListener implements
		AdapterView.OnItemClickListener {
	private PublishActivity activity;
	private final CommPopListMenu menu;
	private final MediaAction[] items;

	PublishMenuItemClickListener(PublishActivity activity,
			CommPopListMenu menu, MediaAction[] items) {
		this.activity = activity;
		this.menu = menu;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		menu.dismiss();
		// items must follow the same order as the menu's labels, or the wrong action runs.
		PublishActivity.handleMediaAction(activity, items[position]);
	}
}
