/*
 * Runs after a comment is posted and builds a local record for the new comment. It shows that
 * record at the top of the open feed item's comment list, stores it in the local database under
 * the feed's id, and clears the input box. This callback does not reload anything from the server.
 */
package com.prinezo;

import android.content.Context;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.constants.ApiEndpoint;
import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.ShareRecord;

import java.util.ArrayList;

final class FeedCommentSendCallback extends ResponseCallback {
    /**
     * Text of the posted comment and the author value passed in by the caller; both are copied
     * into the new record.
     */
    private final String content;
    private final String author;
    private FeedCommentActivity activity;

    FeedCommentSendCallback(FeedCommentActivity activity,Context context, boolean showDialog, String title, String message, boolean cancelable,String content,String author)
    {
        super(context, true, title, message, true);
        this.activity = activity;
        this.content = content;
        this.author = author;
    }

    @Override
    public final void onError(ApiEndpoint apiendpoint, ResponseStatus responsestatus, int i)
    {
        super.onError(apiendpoint, responsestatus, i);
    }
   
	@Override
    public final void onSuccess(Object... results)
    {
    	// A null first result means nothing is added, shown or saved.
    	if(results[0] != null){
    	     final ArrayList<ShareRecord> records = new ArrayList<ShareRecord>();
    	     ShareRecord sRecord = new ShareRecord();
    		 sRecord.setTitle(this.content);
    		 sRecord.setNote(this.author);
    		 sRecord.setOwner(ApiUtils.readMotherObject());
    		 // The record's link field holds the time it was created.
    		 sRecord.setLink(AppUtils.getCurrentTime());
    		 
    		 records.add(sRecord);
    		 // Also kept in comments, separately from the feed's list.
    		 activity.comments.add(sRecord);
    		 
    		 // Inserted at index 0 so the newest comment comes first, and setSelection(0) then
    		 // scrolls to it.
    		 activity.feedItem.getImages().add(0,sRecord);
    		 activity.commentAdapter.notifyDataSetChanged();
    		 activity.listView.setSelection(0);
    		 
    		 DatabaseManager dbManager = new DatabaseManager(activity);		 
			 // Only the one new record is written, tagged with the feed item's id.
			 dbManager.execute(Permission.FeedRsp_Write, "/data/data/com.prinezo/databases/mmb.db", false, null, records, activity.feedItem.getId());
			 activity.commentInput.setText("");
    	}
    }
}
