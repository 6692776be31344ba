/*
 * Keeps the logged-in user's friend relations in the FriendRelation table, each Session carrying a
 * friend id as its key and a status as its token. Reads and writes lock on the string literal
 * "FriendRelation". Java interns that literal, so every block in the process that synchronizes on
 * it excludes the others.
 */
package com.prinezo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prinezo.feed.Session;

import java.util.ArrayList;
import java.util.List;

public final class FriendDao {
	private Context context;

	public FriendDao(Context context) {
		this.context = context;
	}

	public final List<Session> loadFriends(SQLiteDatabase db) {
		ArrayList friends = new ArrayList();
		String myId = com.baidu.android.common.util.ApiUtils.getLoginPref(this.context, "mid");
		// With no logged-in id nothing is queried, and an empty list is returned.
		if (myId == null)
			return friends;
		synchronized ("FriendRelation") {
			Cursor cursor = db.query("FriendRelation",
					new String[] { "mid", "status" }, "myid=?",
					new String[] { myId }, null, null, null);
			cursor.moveToFirst();
			int count = cursor.getCount();

			for (int j = 0;; j++) {
				if (j >= count) {
					cursor.close();
					return friends;
				}

				String mid = cursor.getString(0);
				String status = cursor.getString(1);
				Session session = new Session();
				session.setKey(mid);
				session.setToken(status);
				friends.add(session);
				cursor.moveToNext();
			}
		}
	}

	public final void saveFriend(SQLiteDatabase db,
			Session session) {
		synchronized ("FriendRelation") {
			String myId = com.baidu.android.common.util.ApiUtils.getLoginPref(this.context, "mid");
			// 删除旧数据
			String mid = session.getKey();
			// Deleting before inserting keeps one row per myid and mid pair; if either is null the
			// delete is skipped but the insert still runs.
			if (myId != null && mid != null)
				db.delete("FriendRelation", "myid=? and mid=?",
						new String[] { myId, mid });

			ContentValues values = new ContentValues();
			values.put("mid", session.getKey());
			values.put("status", session.getToken());
			values.put("myid", myId);
			db.insert("FriendRelation", null,
					values);
			values.clear();
		}
	}
}
