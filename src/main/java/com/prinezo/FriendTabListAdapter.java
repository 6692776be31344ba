/*
 * Adapter over TabFriend's friendList, which it reads on every call, so a replaced list is picked
 * up after notifyDataSetChanged. Each row binds the owner's avatar through ImageLoader, a level
 * badge, the note as emoji text, text derived from the category, and two more fields. Each row
 * also attaches FriendTabOpenFeedClickListener, ShowProfileClickListener, OpenChatClickListener
 * and FriendLongClickListener instances built with this adapter and the row's friend.
 */
package com.prinezo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.ListingDetail;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

final class FriendTabListAdapter extends BaseAdapter
{
    TabFriend friendTab;

    FriendTabListAdapter(TabFriend friendTab)
    {
	super();
	this.friendTab = friendTab;
    }

    @Override
    public final int getCount() {
	return this.friendTab.friendList.size();
    }

    @Override
    public final Object getItem(int position) {
	return this.friendTab.friendList.get(position);
    }

    @Override
    public final long getItemId(int position) {
	// Ids are positions, so they do not stay tied to a friend when the list changes.
	return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
	ListingDetail friend = (ListingDetail) this.friendTab.friendList.get(position);
	FriendTabViewHolder holder = null;
	// Rows are recycled: a row is inflated and its views cached in a FriendTabViewHolder tag only once.
	if (view == null) {
	    holder = new FriendTabViewHolder(this);
	    LayoutInflater inflater = (LayoutInflater) this.friendTab
		    .getSystemService("layout_inflater");

	    view = inflater.inflate(2130903065, null);
	    holder.avatarView = ((ImageView) view.findViewById(2131427474));
	    holder.nameView = ((TextView) view.findViewById(2131427478));
	    holder.pictureView = ((ImageView) view.findViewById(2131427475));
	    holder.timeView = ((TextView) view.findViewById(2131427479));
	    holder.countView = ((TextView) view.findViewById(2131427483));
	    holder.contentView = ((TextView) view.findViewById(2131427482));
	    holder.iconView = ((ImageView) view.findViewById(2131427481));
	    holder.badgeView = ((ImageView) view.findViewById(2131427480));
	    view.setTag(holder);
	} else {
	    holder = (FriendTabViewHolder) view.getTag();
	}
	// A default image is set first, so a recycled row drops the previous friend's avatar before
	// displayImage runs.
	holder.avatarView.setImageResource(2130837555);
	String img = AppUtils.getHeadUrl(friend.getOwner().getLabel(), 
		friend.getOwner().getTag());
	ImageLoader.getInstance().displayImage(img, holder.avatarView, 
	        DisplayOption.ROUNDED_CORNER, false);
	// Listeners are created on every bind, so each one refers to this row's current friend rather
	// than the row's earlier one.
	holder.avatarView.setOnClickListener(new FriendTabOpenFeedClickListener(this,
		friend));
	String level = friend.getOwner().getLevel();
	// Levels "", "0" and "20" skip the numeric lookup: "20" shows the last badge icon, and the
	// other two hide the badge view.
	if ((level.equals("")) || (level.equals("0")) || (level.equals("20"))) {
	    if (level.equals("20")) {
		holder.pictureView.setVisibility(View.VISIBLE);
		int badge = Badge.icons[(Badge.icons.length - 1)];
		holder.pictureView.setImageResource(badge);
	    } else {
		holder.pictureView.setVisibility(View.GONE);
	    }
	} else {
	    holder.pictureView.setVisibility(View.VISIBLE);
	    // Other levels index icons from 1; for example, level "3" shows Badge.icons[2]. A
	    // non-numeric level, or one beyond the array length, throws.
	    int badge = Badge.icons[(-1 + Integer.valueOf(
		    friend.getOwner().getLevel()).intValue())];
	    holder.pictureView.setImageResource(badge);
	}
	com.baidu.android.common.util.ApiUtils.setEmojiText(holder.nameView ,friend.getOwner().getNote());
	String category = friend.getCategory();
	// With no category, timeView is cleared so a recycled row shows no stale text.
	if (category != null) {
	    holder.timeView.setText(AppUtils.getBabyInfo(category)[1]);
	} else {
	    holder.timeView.setText("");
	}
	holder.countView.setText(friend.getCover());
	holder.contentView.setText(friend.getTag());
	holder.badgeView.setOnClickListener(new ShowProfileClickListener(this,friend));
	holder.iconView.setOnClickListener(new OpenChatClickListener(this,friend));
	// The long-click listener goes on the whole row view and is replaced on each bind.
	view.setOnLongClickListener(new FriendLongClickListener(this,friend));
	return view;
    }
}
