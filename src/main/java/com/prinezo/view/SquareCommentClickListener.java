/*
 * Reads the held view's context and comments fields at click time, so the extra carries whatever
 * comments that view holds when tapped, and the new screen starts from that view's context.
 */
package com.prinezo.view;

import android.content.Intent;
import android.view.View;

import com.prinezo.SquareQuestionCommentActivity;

/**
 * Opens the answer's full comment list, passing the answer as "question".
 */
final class SquareCommentClickListener implements View.OnClickListener {
	private SquareQuestionComment commentView;

	SquareCommentClickListener(SquareQuestionComment commentView) {
		this.commentView = commentView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(commentView.context, SquareQuestionCommentActivity.class);
		intent.putExtra("question", commentView.comments);
		commentView.context.startActivity(intent);
	}
}
