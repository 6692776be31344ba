/*
 * Handler for the smile popup's arrow. It closes the popup, then opens FeedCommentActivity with
 * the button's feed item id as "feedId". The activity is started for a result, with request code
 * 777.
 */
package com.prinezo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinezo.FeedCommentActivity;

final class FeedCommentClickListener implements View.OnClickListener {
	private SmileButtonClickListener owner;

	FeedCommentClickListener(SmileButtonClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.button.popup.dismiss();
		Intent intent = new Intent(owner.button.context, FeedCommentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("feedId", owner.button.feedItem.getId());
		intent.putExtras(bundle);
		owner.button.activity.startActivityForResult(intent, 777);
	}
}
