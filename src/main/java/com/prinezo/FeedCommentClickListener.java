/*
 * Opens a TabFeed limited to one author's feed when the author avatar of a feed row is tapped,
 * using the adapter's TabFeed as context.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

import com.prinezo.feed.Badge;

final class FeedCommentClickListener implements View.OnClickListener {
	private final Badge badge;

	FeedCommentClickListener(FeedAdapter feedAdapter, Badge badge) {
		this.adapter = feedAdapter;
		this.badge = badge;

	}

	private FeedAdapter adapter;

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// Only clicks on R.id.avatar act; mid carries the badge label, all and tab are false, and
		// type is ALLFEED.
		case R.id.avatar:
			Intent it = new Intent(adapter.tabFeed, TabFeed.class);
			it.putExtra("mid", badge.getLabel());
			it.putExtra("all", false);
			it.putExtra("tab", false);
			it.putExtra("type", FeedType.ALLFEED);
			adapter.tabFeed.startActivity(it);
			break;
		default:
			break;
		}

	}
}
