/*
 * Close button handler that finishes the question-comment screen.
 */
package com.prinezo;

import android.view.View;

final class QuestionCommentCloseListener implements View.OnClickListener {
	private SquareQuestionCommentActivity activity;
	
	QuestionCommentCloseListener(SquareQuestionCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
