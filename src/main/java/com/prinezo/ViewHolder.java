/*
 * View references for one feed row, filled in by FeedAdapter.getView; not every layout sets every
 * field, and the adapter argument is not used.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.view.Comment;
import com.prinezo.view.SmileButton;

class ViewHolder {
	ImageView picture;
	ImageView avatar;
	ImageView thumbnail;
	ImageView likeIcon;
	Comment comment;
	SmileButton smileButton;
	TextView contentText;

	ViewHolder(FeedAdapter fa) {
	}

}
