/*
 * Handles three quick-menu entries of TabFeed by index. Index 0 refreshes the feed; 1 starts the
 * shared intent for a result with the DIARY post type; 2 starts it plainly with the PHOTO type.
 * Any other index does nothing.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class QuickMenuClickListener implements View.OnClickListener
{
    private final int index;
    private final Intent intent;
    private TabFeed feed;

    QuickMenuClickListener(TabFeed feed, int index, Intent intent) {
	this.feed = feed;
	this.index = index;
	this.intent = intent;
    }

    @Override
    public final void onClick(View paramView) {
	switch (this.index) {
	case 0:
	    // The bar shows before loading starts.
	    this.feed.progressBar.setVisibility(View.VISIBLE);
	    this.feed.onRefresh();
	    com.umeng.a.a_2.a(this.feed, StatEvent.HOME_QUICK_MENU_REFRESH.name());
	    break;
	case 1:
	    // The same Intent object is reused, so each putExtra replaces the type ordinal stored by
	    // an earlier click.
	    this.intent.putExtra("com.prinezo.sth_publish", PostType.DIARY.ordinal());
	    this.feed.startActivityForResult(this.intent, 888);
	    com.umeng.a.a_2.a(this.feed, StatEvent.HOME_QUICK_MENU_TEXTDIARY.name());
	    break;
	case 2:
	    this.intent.putExtra("com.prinezo.sth_publish", PostType.PHOTO.ordinal());
	    com.umeng.a.a_2.a(this.feed, StatEvent.HOME_QUICK_MENU_IMAGEDIARY.name());

	    this.feed.startActivity(this.intent);
	    break;
	}
    }
}
