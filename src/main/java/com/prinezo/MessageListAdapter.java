/*
 * Binds the UserInfo entries of MessageMainActivity.messages to message_list_item rows. A row is
 * inflated only when no recycled view is given, and its views are cached in a MessageViewHolder
 * kept as the tag. Each call sets the badge, the avatar and the three text fields again, so
 * nothing carries over from a recycled row.
 */
package com.prinezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.UserInfo;

final class MessageListAdapter extends BaseAdapter {

	private MessageMainActivity activity = null;

	MessageListAdapter(MessageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return (activity.messages.size());
	}

	@Override
	public final Object getItem(int position) {
		return (activity.messages.get(position));
	}

	@Override
	public final long getItemId(int position) {
		return (position);
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		UserInfo user = (UserInfo) activity.messages.get(position);
		MessageViewHolder mHolder = null;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			mHolder = new MessageViewHolder(activity);
			convertView = inflater.inflate(R.layout.message_list_item, null);
			mHolder.newBadge = (ImageView)convertView.findViewById(R.id.noreadbadge);
			mHolder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatar);
			mHolder.nameView = (TextView) convertView
					.findViewById(R.id.sendername);
			mHolder.timeView = (TextView) convertView
					.findViewById(R.id.msgtime);
			mHolder.contentView = (TextView) convertView
					.findViewById(R.id.msgcontent);

			convertView.setTag(mHolder);
		} else {
			mHolder = (MessageViewHolder) convertView.getTag();
		}
		// The unread badge shows only when getZip() is exactly "1"; any other value hides it with
		// GONE, which also frees its space in the row.
		if(user.getZip().equals("1")){
			mHolder.newBadge.setVisibility(View.VISIBLE);
		}else{
			mHolder.newBadge.setVisibility(View.GONE);
		}
		// The avatar URL is built from the user's name and phone, then loaded with the shared
		// AppConfig.avatarOptions and no loading listener.
		String headpic = AppUtils.getHeadUrl(
				user.getName(), user.getPhone());
		ImageLoader.getInstance().displayImage(headpic, mHolder.avatarView,
				AppConfig.avatarOptions, null);
		// The row shows getEmail() as the name, getStreet() (the body) as the content and
		// getCity() (the date) as the time.
		mHolder.nameView.setText(user.getEmail());
		mHolder.contentView.setText(user.getStreet());
		mHolder.timeView.setText(user.getCity());
		return convertView;
	}

}
