/*
 * When TabFeed.isSelf is true, starts another TabFeed with extras mid (the shown user's label),
 * all=false, type ALLFEED and tab=false; otherwise the click does nothing.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class MidFeedClickListener implements View.OnClickListener {
	private TabFeed feed;

	MidFeedClickListener(TabFeed feed) {
		this.feed = feed;
	}

	@Override
	public final void onClick(View view) {
		if (this.feed.isSelf) {
			Intent localIntent = new Intent(this.feed.context, TabFeed.class);
			localIntent.putExtra("mid", this.feed.userInfo.getLabel());
			localIntent.putExtra("all", false);
			localIntent.putExtra("type", FeedType.ALLFEED);
			localIntent.putExtra("tab", false);
			this.feed.startActivity(localIntent);
		}
	}

}
