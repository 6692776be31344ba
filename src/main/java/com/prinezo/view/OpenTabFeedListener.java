package com.prinezo.view;

import android.content.Intent;
import android.view.View;

import com.prinezo.FeedType;
import com.prinezo.TabFeed;
import com.prinezo.feed.Badge;

final class OpenTabFeedListener implements View.OnClickListener {
	private Comment owner;
	private final Badge author;

	OpenTabFeedListener(Comment comment, Badge author) {
		this.owner = comment;
		this.author = author;
	}

	@Override
	public final void onClick(View view) {
		// Opens TabFeed for the author, whose label is sent as "mid", with type ALLFEED and "all"
		// and "tab" set to false.
		Intent intent = new Intent(this.owner.context, TabFeed.class);
		intent.putExtra("mid", this.author.getLabel());
		intent.putExtra("all", false);
		intent.putExtra("type", FeedType.ALLFEED);
		intent.putExtra("tab", false);
		// Starts from the clicked view's context. owner.context is only used to build the intent.
		view.getContext().startActivity(intent);
	}
}
