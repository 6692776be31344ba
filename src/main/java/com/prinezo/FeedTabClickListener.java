/*
 * Switches TabFeed to the FeedType bound at construction. After a per-type call to
 * com.umeng.a.a_2.a with that type's event name, it stores the type, shows the progress bar and
 * calls onRefresh.
 */
package com.prinezo;

import android.view.View;

final class FeedTabClickListener implements android.view.View.OnClickListener
{
    private final FeedType tab;
    private TabFeed feed;


    FeedTabClickListener(TabFeed feed, FeedType feedType)
    {
	this.feed = feed;
	this.tab = feedType;
    }

    @Override
    public final void onClick(View view)
    {
	switch (this.tab) {
	case ALLFEED:
	    com.umeng.a.a_2.a(this.feed, StatEvent.VIEW_HOME_ALL.name());
	    break;
	case MICROFEED:
	    com.umeng.a.a_2.a(this.feed, StatEvent.VIEW_HOME_MICRO_DIARY.name());
	    break;
	case BANGFEED:
	    com.umeng.a.a_2.a(this.feed, StatEvent.VIEW_HOME_BANG.name());
	    break;
	}
	this.feed.feedType = this.tab;
	this.feed.progressBar.setVisibility(View.VISIBLE);
	this.feed.onRefresh();
    }

}
