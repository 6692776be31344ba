/*
 * Feeds a list of MenuItem objects to the popup's ListView, one row per item, using the list
 * position as both index and row id. getView recycles rows: it inflates a new row only when the
 * ListView passes no reusable view, and it caches that row's child views in a ViewHolder stored as
 * the row's tag.
 */
package com.prinezo.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.R;

import java.util.ArrayList;

/**
 * Data adapter for popup menu items.
 */
public final class MenuAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items = null;

	public MenuAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View reuse, ViewGroup parent) {
		// The items list must hold only MenuItem instances, or this cast fails.
		MenuItem item = (MenuItem) items.get(position);
		ViewHolder holder;

		if (reuse == null) {
			reuse = LayoutInflater.from(context).inflate(R.layout.popup_item_style, null);
			holder = new ViewHolder(this);
			holder.icon = (ImageView) reuse.findViewById(2131427565);
			holder.label = (TextView) reuse.findViewById(2131427566);
			reuse.setTag(holder);
		} else {
			holder = (ViewHolder) reuse.getTag();
		}

		/** Apply view values. */
		holder.icon.setImageBitmap(null);
		// Set on every call, because a recycled row would otherwise still show the previous item's
		// label.
		holder.label.setText(item.getLabel());
		LayoutInflater.from(context).inflate(R.layout.popup_item_style, null);

		return reuse;
	}

} // MenuAdapter

/* EOF */
