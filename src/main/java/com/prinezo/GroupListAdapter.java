/*
 * Binds the ResultPage entries in GroupByActivity.items to list_item_defined rows. The activity
 * owns that list and GroupLoadCallback fills it, so getCount and getView always read its current
 * contents. A row is inflated only when no recycled view is given, and its views are cached in a
 * ListItemHolder kept as the view tag.
 */
package com.prinezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.ResultPage;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

final class GroupListAdapter extends BaseAdapter {

	private GroupByActivity activity = null;

	GroupListAdapter(GroupByActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return (activity.items.size());
	}

	@Override
	public final Object getItem(int position) {
		return (activity.items.get(position));
	}

	@Override
	public final long getItemId(int position) {
		return (position);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ResultPage groupTag = (ResultPage) activity.items.get(position);
		final ListItemHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item_defined, null);

			holder = new ListItemHolder();

			holder.avatar = (ImageView) convertView
					.findViewById(2131427634);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title2);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.subtitle2);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.time);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.mygroup_title);
			holder.countText = (TextView) convertView
					.findViewById(R.id.comment_month);
			holder.replyText = (TextView) convertView
					.findViewById(R.id.comment_num);
			holder.actionText = (TextView) convertView
					.findViewById(R.id.category);
			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}
		// The placeholder is set first so a recycled row does not keep the previous group's avatar
		// until displayImage replaces it.
		holder.avatar.setImageResource(R.drawable.avatar_bg);
		String headpic = AppUtils.getHeadUrl(
				groupTag.getFooter().getLabel(),
				groupTag.getFooter().getTag());
		ImageLoader.getInstance().displayImage(headpic, holder.avatar,
				DisplayOption.ROUNDED_CORNER, false);
		// Holder names differ from what they show: titleText gets the page size, subtitleText the
		// page number, timeText the header city and contentText (bound to mygroup_title) the
		// province.
		holder.titleText.setText(String.valueOf(groupTag.getPageSize()));
		holder.subtitleText.setText(String.valueOf(groupTag.getPage()));
		holder.timeText.setText(groupTag.getHeader().getCity());
		holder.contentText.setText(groupTag.getHeader().getProvince());
		holder.countText.setText(activity.getResources().getString(R.string.recent_thirty) + ":" + groupTag.getFooter().getNote());
		String[] babyInfo = AppUtils.getBabyInfo(groupTag.getFooter().getPrice());
		// Only element 1 of getBabyInfo's result is shown; appending "" makes it a String, which
		// reads "null" if that element is null.
		holder.replyText.setText(babyInfo[1]+"");
		holder.actionText.setText(groupTag.getBody());
		return convertView;
	}

}
