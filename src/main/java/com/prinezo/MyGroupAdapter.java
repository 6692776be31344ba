/*
 * Binds the ResultPage groups in its own list to my_group_list_item rows, each with a type icon,
 * the group's title and a count badge taken from MyActivity.cache. Every bound row also gets a new
 * MyGroupClickListener for its group, so a tap opens the group the row shows at that moment.
 */
package com.prinezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.feed.ResultPage;

import java.util.List;

final class MyGroupAdapter extends BaseAdapter {

	/**
	 * Package-private so MyGroupClickListener can start activities from it.
	 */
	MyActivity activity = null;
    private List items = null;

    public MyGroupAdapter(MyActivity activity, List arrayList) {
		this.activity = activity;
		this.items = arrayList;
	}

	@Override
    public final int getCount() {
        return (items.size());
    }

    @Override
    public final Object getItem(int position) {
        return (items.get(position));
    }

    @Override
    public final long getItemId(int position) {
        return (position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ResultPage group = (ResultPage) items.get(position);
        
		MyGroupViewHolder holder = null;
		// A recycled row is reused only if its holder was built for this same position; no view,
		// or a row from another position, leads to a freshly inflated row.
		if (convertView == null || ((MyGroupViewHolder)convertView.getTag()).position != position) {
			holder = new MyGroupViewHolder(activity);
			convertView = inflater.inflate(R.layout.my_group_list_item, null);
			holder.position = position;
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.mygroup_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.mygroup_title);
			holder.countView = (TextView) convertView
					.findViewById(R.id.mygroup_number);

			convertView.setTag(holder);
		} else {
			holder = (MyGroupViewHolder) convertView.getTag();
		}
        String icon = group.getHeader().getZipCode();
        // Header zip code "1" picks the money icon, "2" the news icon, and any other value the
        // family icon.
        if (icon.equals("1")) {
            holder.iconView.setImageResource(R.drawable.group_money);
        } else if (icon.equals("2")) {
            holder.iconView.setImageResource(R.drawable.group_news);
        } else {
        	holder.iconView.setImageResource(R.drawable.group_family);
        }
		holder.titleView.setText(group.getHeader().getCity());

		String groupId = group.getHeader().getStreet();

		// The cache is keyed by header street. The badge shows only for a non-null count other
		// than "0", so "3" shows 3, while "0" or a missing key hides it.
		String countMessage = (String) activity.cache.get(groupId);
		if (countMessage != null && !countMessage.equals("0")) {
			holder.countView.setVisibility(View.VISIBLE);
			holder.countView.setText(countMessage);
		} else {
			holder.countView.setVisibility(View.GONE);
		}
		
		convertView.setOnClickListener(new MyGroupClickListener(this, group));
		return convertView;
	}

}
