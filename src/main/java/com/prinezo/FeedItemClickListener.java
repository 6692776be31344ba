/*
 * Maps a tapped row of TabFeed's list to its FeedItem and lets a NoticeHelper act on the item's
 * subject.
 */
package com.prinezo;

import android.view.View;
import android.widget.AdapterView;

import com.prinezo.feed.FeedItem;

final class FeedItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    private TabFeed feed;

    FeedItemClickListener(TabFeed feed)
    {
	this.feed = feed;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int Position, long id)
    {
	// Header rows count in the position; with one header, position 1 maps to item 0. Taps on
	// headers and out-of-range rows are ignored.
	int realPosition = Position - this.feed.listView.getHeaderViewsCount();
	if (realPosition < 0 || realPosition >= this.feed.feedList.size())
	{
	    return;
	}
	FeedItem item = this.feed.feedList.get(realPosition);
	NoticeHelper helper = new NoticeHelper(this.feed, item);
	helper.handleAction(item.getSubject());
    }

}
