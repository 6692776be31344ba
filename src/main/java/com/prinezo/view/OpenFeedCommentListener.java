/*
 * Click handler that opens FeedCommentActivity with the comment's feed id as "feedId". It starts
 * the activity for result 777 through the owner's context, which must be a TabFeed or the cast
 * throws ClassCastException.
 */
package com.prinezo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinezo.FeedCommentActivity;
import com.prinezo.TabFeed;

final class OpenFeedCommentListener implements View.OnClickListener {
	private Comment owner;

	OpenFeedCommentListener(Comment o) {
		this.owner = o;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.owner.context, FeedCommentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("feedId", this.owner.data.getId());
		intent.putExtras(bundle);
		((TabFeed) this.owner.context).startActivityForResult(intent, 777);
	}
}
