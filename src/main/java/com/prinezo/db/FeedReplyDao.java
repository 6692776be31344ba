/*
 * Writes a feed's replies into feeds_rsp, one row per ShareRecord tagged with the feed id; a null
 * list writes nothing.
 */
package com.prinezo.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.prinezo.feed.ShareRecord;

import java.util.List;

public final class FeedReplyDao {
	public static void insertReplies(SQLiteDatabase db,
			List<ShareRecord> replies, String feedId) {
		if (replies != null)
			for (int i = 0;; i++) {
				if (i >= replies.size())
					return;
				ShareRecord reply = replies.get(i);
				ContentValues values = new ContentValues();
				values.put("fid", feedId);
				// The owner's label, note and tag become mid, nick and headicon, matching how
				// loadFeeds rebuilds the Badge.
				values.put("mid", reply.getOwner().getLabel());
				values.put("nick", reply.getOwner().getNote());
				values.put("headicon", reply.getOwner().getTag());
				values.put("content", reply.getTitle());
				values.put("time", reply.getLink());
				values.put("rname", reply.getNote());
				db.insert("feeds_rsp", null,
						values);
				values.clear();
			}
	}
}
