/*
 * Caches one message row's badge, avatar and three text views; MessageListAdapter keeps it as the
 * row's tag.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {
	
	ImageView newBadge = null;
	ImageView avatarView = null;
	TextView nameView = null;
	TextView timeView = null;
	TextView contentView = null;
	
	MessageViewHolder(MessageMainActivity activity) {
		
	}

}
