/*
 * Holds the image and text views of one friend-tab row. The fields are assigned from outside, and
 * the constructor's owner argument is not kept.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

final class FriendTabViewHolder {
	ImageView avatarView;
	ImageView iconView;
	ImageView pictureView;
	TextView nameView;
	TextView contentView;
	TextView timeView;
	TextView countView;
	ImageView badgeView;
	
	FriendTabViewHolder(FriendTabListAdapter owner) {}
}
