/*
 * Caches a comment row's three text views in the row view's tag.
 */
package com.prinezo;

import android.widget.TextView;

final class QuestionCommentViewHolder {
	TextView title;
	TextView subtitle;
	TextView time;
	
	QuestionCommentViewHolder(QuestionCommentAdapter adapter) {
	}
}
