package com.prinezo.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.prinezo.feed.ShareRecord;

import java.util.List;

public final class FeedReplyDao {
	/**
	 * Adds one feeds_rsp row per reply under feedId. A null list writes nothing, and existing rows
	 * for the feed are left in place.
	 */
	public static void insertReplies(SQLiteDatabase db,
			List<ShareRecord> replies, String feedId) {
		if (replies != null)
			for (int i = 0;; i++) {
				if (i >= replies.size())
					return;
				ShareRecord reply = (ShareRecord) replies.get(i);
				ContentValues values = new ContentValues();
				values.put("fid", feedId);
				values.put("mid", reply.getAuthor().getMid());
				values.put("nick", reply.getAuthor().getNick());
				values.put("headicon", reply.getAuthor().getHeadIcon());
				values.put("content", reply.getContent());
				values.put("time", reply.getTime());
				values.put("rname", reply.getReplyName());
				db.insert("feeds_rsp", null,
						values);
				values.clear();
			}
	}
}
