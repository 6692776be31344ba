/*
 * Dialog click handler that opens TabFeed for the Badge at the clicked position. It passes the
 * Badge's label as "mid", with "all" and "tab" false and type ALLFEED.
 */
package com.prinezo;

import android.content.DialogInterface;
import android.content.Intent;

import com.prinezo.feed.Badge;

import java.util.List;

/**
 * OnClickListener of Chat Feed Dialog
 */
final class ChatFeedDialogClickListener implements DialogInterface.OnClickListener {
    private NoticeHelper owner;
    /**
     * Read by position, so it must be in the same order as the dialog's rows.
     */
    private final List items;

    /**
     * Constructor
     */
    ChatFeedDialogClickListener(NoticeHelper owner, List avatar) {
        this.owner = owner;
        items = avatar;
    }

    /**
     * Override onClick(DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	Intent intent = new Intent(owner.context, TabFeed.class);
		// The which value is used directly as a list index, so only list-row clicks give a valid
		// index; the negative button values would throw.
		intent.putExtra("mid", ((Badge) items.get(which)).getLabel());
		intent.putExtra("all", false);
		intent.putExtra("tab", false);
		intent.putExtra("type", FeedType.ALLFEED);
		owner.context.startActivity(intent);   
    }
}
