/*
 * List adapter for popup menus that shows one MenuItem per position, inflating a fresh
 * square_post_feed_list_item row and filling its icon and label from the item.
 */
package com.prinezo.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.R;

import java.util.ArrayList;

final class PopupMenuAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Raw list whose elements must be MenuItem, since getView casts each one.
	 */
	private ArrayList items;

	public PopupMenuAdapter(Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id only identifies a row while the list order
		// stays unchanged.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MenuItem menuItem = (MenuItem) this.items.get(position);
		// convertView is never reused, so every call inflates a new row.
		View itemView = LayoutInflater.from(this.activity).inflate(
				R.layout.square_post_feed_list_item, null);
		ImageView iconView = (ImageView) itemView.findViewById(R.id.square_icon);
		TextView labelView = (TextView) itemView.findViewById(R.id.square_content);
		iconView.setImageResource(menuItem.iconRes);
		labelView.setText(menuItem.label);
		return itemView;
	}
}
