/*
 * Feeds the find-friends list straight from the activity's friends list, reusing each row's views
 * through a FriendViewHolder kept in the row tag. Each bind resets the avatar, loads the member's
 * picture, name, baby info and district name, then shows either the add button or a status icon,
 * with fresh click listeners bound to the current member.
 */
package com.prinezo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.constants.AreaLevel;
import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.Product;
import com.prinezo.feed.ProductRef;
import com.prinezo.image.DisplayOption;
import com.prinezo.image.ImageLoader;

/**
 * Suggested members on the find-friends screen. Each entry of activity.friends is a ProductRef:
 * product is the member, label the relation flag ("0" shows the add button).
 */
final class FriendListAdapter extends BaseAdapter {
	SearchFriendActivity activity;

	FriendListAdapter(SearchFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// Reads the activity's list on each call, so batches appended by FriendSearchTask appear
		// once it calls notifyDataSetChanged.
		return activity.friends.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.friends.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ProductRef relation = (ProductRef) activity.friends.get(position);
		Product friend = relation.product;
		FriendViewHolder holder;
		// A row is inflated and its views looked up only once; recycled rows take their holder
		// from the tag.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.random_friend_item, null);
			holder = new FriendViewHolder(this);
			holder.avatar = (ImageView) view.findViewById(R.id.ivhead);
			holder.statusIcon = (ImageView) view.findViewById(R.id.friend_status);
			holder.nickname = (TextView) view.findViewById(R.id.tvnick);
			holder.title = (TextView) view.findViewById(R.id.tvdesc1);
			holder.subtitle = (TextView) view.findViewById(R.id.tvdesc2);
			holder.actionButton = (Button) view.findViewById(R.id.btnadd);
			view.setTag(holder);
		} else {
			holder = (FriendViewHolder) view.getTag();
		}
		// The placeholder goes in first so a recycled row doesn't keep the previous member's
		// avatar while the new one loads.
		holder.avatar.setImageResource(R.drawable.main_user_def_headicon);
		ImageLoader.getInstance().displayImage(AppUtils.getHeadUrl(friend.getLabel(), friend.getTag()),
				holder.avatar, DisplayOption.ROUNDED_CORNER, false);
		holder.nickname.setText(friend.getNote());
		// Only the second element of the array returned for the member's price is shown.
		holder.title.setText(AppUtils.getBabyInfo(friend.getPrice())[1]);
		// A new DatabaseManager is built for every bound row, and its result is cast to String.
		String districtNames = (String) new DatabaseManager(activity.application).execute(
				Permission.District_Names_Read, "/data/data/com.prinezo/databases/mmb_district.db",
				false, null, friend.getCategory(), AreaLevel.DISTRICT);
		// Only the text before the first comma is shown, e.g. "A,B" shows "A"; text with no comma
		// is shown whole.
		holder.subtitle.setText(districtNames.split(",")[0]);
		// Label "0" shows the add button, wired to this member and relation; any other label hides
		// it and shows a check icon, green for "1" and plain otherwise.
		if ("0".equals(relation.label)) {
			holder.statusIcon.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setOnClickListener(new AddFriendClickListener(this, friend, relation));
		} else {
			holder.actionButton.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.statusIcon.setImageResource("1".equals(relation.label) ? R.drawable.cz_gou_green
					: R.drawable.cz_gou);
		}
		// Rebuilt on every bind so a recycled row opens the current member.
		view.setOnClickListener(new OpenFeedClickListener(this, friend));
		return view;
	}
}
