/*
 * Backs a fixed three-row menu. The constructor builds pairs of text and icon resource ids.
 * getView inflates a row for each position and attaches a GroupByItemClickListener that carries
 * that position, so the row index is what the next screen receives.
 */
package com.prinezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class GroupByMenuAdapter extends BaseAdapter {
	/**
	 * Package-visible so GroupByItemClickListener can use it to start activities and to pass to
	 * a_2.a.
	 */
	Context context;
	private ArrayList items = new ArrayList();
	
	public GroupByMenuAdapter(Context context) {
		this.context = context;
		GroupByMenuItem item1 = new GroupByMenuItem(this);
		item1.textRes = R.string.sns_square_search_by_all;
		item1.iconRes = R.drawable.bang_all;
		GroupByMenuItem item2 = new GroupByMenuItem(this);
		item2.textRes = R.string.sns_search_friends_sina_mama;
		item2.iconRes = R.drawable.bang_sina;
		GroupByMenuItem item3 = new GroupByMenuItem(this);
		item3.textRes = R.string.sns_search_group_by_shopping;
		item3.iconRes = R.drawable.bang_shopping;
		// Insertion order fixes positions 0, 1 and 2, and these become the "searchBy" values sent
		// on click.
		items.add(item1);
		items.add(item2);
		items.add(item3);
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		GroupByMenuItem item = (GroupByMenuItem) items.get(position);
		// convertView is ignored, so each call inflates a new row and attaches a new listener.
		View itemView = ((LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.sns_search_group_by_menu_item, null);
		ImageView icon = (ImageView) itemView.findViewById(R.id.imageItem);
		TextView text = (TextView) itemView.findViewById(R.id.textItem);
		icon.setImageResource(item.iconRes);
		text.setText(item.textRes);
		itemView.setOnClickListener(new GroupByItemClickListener(this, position));
		return itemView;
	}
}
