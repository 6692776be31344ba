/*
 * Callback for a sent smile. On success it writes the result and the feed title to the local
 * database under FeedSmile_Write. It then tells the button's click listener that this feed's smile
 * changed, passing the ballot.
 */
package com.prinezo.view;

import android.content.Context;

import com.prinezo.FeedUpdateType;
import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.Ballot;

final class SmileSendTask extends ResponseCallback {
	private final Ballot ballot;
	private SmilePickerTouchListener picker;

	SmileSendTask(SmilePickerTouchListener listener, Context context, boolean cancelable, String title, String message, boolean showProgress, Ballot ballot) {
		// The superclass always gets true in the second and fifth positions, whatever cancelable
		// and showProgress hold.
		super(context, true, title, message, true);
		this.picker = listener;
		this.ballot = ballot;
	}

	@Override
	public final void onSuccess(Object... results) {
		DatabaseManager database = new DatabaseManager(this.context);
		Permission permission = Permission.FeedSmile_Write;
		Object[] args = new Object[2];
		// The first response value goes ahead of the feed title in the write arguments.
		args[0] = results[0];
		args[1] = picker.clickListener.button.title;
		database.execute(permission, "/data/data/com.prinezo/databases/mmb.db", false,
				null, args);
		picker.clickListener.button.clickListener.handle(FeedUpdateType.SINGLE_FEED_SMILE, picker.clickListener.button.title, this.ballot);
	}
}
