/*
 * Receives the reply to UploadTask's cover upload. It stores the map's "mother" entry as the
 * feed's user info, then calls loadUserInfo(false) on the same TabFeed. A missing entry stores
 * null.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.feed.ListingInfo;

import java.util.Map;

final class MotherLoadCallback extends com.prinezo.decoder.ResponseCallback
{
    private UploadTask uploadTask;

    MotherLoadCallback(UploadTask uploadTask, Context context, boolean showDialog, String dialogTitle, String dialogMessage, boolean showError)
    {
	super(context, true, dialogTitle, dialogMessage, true);
	this.uploadTask = uploadTask;
    }

    @Override
    public final void onSuccess(Object... responses)
    {
	Map properties = (Map) responses[0];
	TabFeed uploadTask = this.uploadTask.feed;
	uploadTask.userInfo = ((ListingInfo) properties.get("mother"));
	TabFeed feedTab = this.uploadTask.feed;
	feedTab.loadUserInfo(false);
    }
}
