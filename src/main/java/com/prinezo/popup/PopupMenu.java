/*
 * A PopupWindow whose content is a ListView of MenuItem rows, built in the constructor at a fixed
 * size and wired to MenuAdapter for display and MenuItemClickListener for taps. show places the
 * popup below an anchor view, left-aligned, centred or right-aligned, and both show and dismiss
 * report the new visibility to an optional PopupListener.
 */
package com.prinezo.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.prinezo.R;

import java.util.ArrayList;

/**
 * Pop-up menu.
 * @see PopupWindow
 */
public final class PopupMenu extends PopupWindow {

	private MenuAdapter adapter;
	private PopupListener listener;
	private ListView list;

	public PopupMenu(Context context, int width, int height, ArrayList items) {
		super(context);

		View popup = LayoutInflater.from(context).inflate(R.layout.popup_menu_style, null);

		setContentView(popup);

		list = (ListView) popup.findViewById(R.id.popupItemList);

		adapter = new MenuAdapter(context, items);
		list.setAdapter(adapter);

		setFocusable(true);

		setOutsideTouchable(true);

		// A PopupWindow dismisses on outside touches only when it has a background, so an empty
		// BitmapDrawable is set here.
		setBackgroundDrawable(new BitmapDrawable());

		setWidth(width);
		setHeight(height);

		list.setOnItemClickListener(new MenuItemClickListener(this, items));
	}

	public final void show(View anchor, Alignment align) {
		switch (align) {
			case LEFT:
				showAsDropDown(anchor);
				break;
			case CENTER:
				if (getWidth() > anchor.getWidth()) {
					// Centres the popup under the anchor: a 300px popup on a 100px anchor gets x =
					// -(300 - 100) / 2 = -100, and y places it 5px below.
					showAsDropDown(anchor, -(getWidth() - anchor.getWidth()) / 2, 5);
				} else {
					showAsDropDown(anchor, (anchor.getWidth() - getWidth()) / 2, 5);
				}
				break;
			case RIGHT:
				if (getWidth() > anchor.getWidth()) {
					// Lines up the right edges: a 300px popup on a 100px anchor gets x = -200.
					showAsDropDown(anchor, -(getWidth() - anchor.getWidth()), 5);
				} else {
					showAsDropDown(anchor, anchor.getWidth() - getWidth(), 5);
				}
				break;
			default:
				break;
		}

		if (listener != null) listener.onVisibilityChanged(true);
	}

	public final void setListener(PopupListener listener) {
		this.listener = listener;
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		if (listener != null) listener.onVisibilityChanged(false);
	}

} // PopupMenu

/* EOF */
