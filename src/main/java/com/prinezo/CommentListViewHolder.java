/*
 * Caches one comment row's five text views; CommentListAdapter keeps it as the row's tag.
 */
package com.prinezo;

import android.widget.TextView;

final class CommentListViewHolder {
	
	TextView titleView = null;
	TextView timeView = null;
	TextView avatarView = null;
	TextView authorView = null;
	TextView targetView = null;
	

}
