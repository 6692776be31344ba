package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one friend list row. The constructor argument is ignored.
 */
final class ViewHolder2 {
	ImageView avatarView;
	ImageView iconView;
	ImageView pictureView;
	TextView nameView;
	TextView contentView;
	TextView timeView;
	TextView countView;
	ImageView badgeView;
	
	ViewHolder2(FriendListAdapter2 owner) {}
}
