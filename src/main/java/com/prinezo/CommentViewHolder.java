/*
 * Holds the avatar, content and name views of one comment row.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder
{
	ImageView avatar;
	TextView contentView;
	TextView nameView;

	CommentViewHolder(FeedCommentActivity activity)
	{
	}
}
