/*
 * Stores and loads a feed's smile entries in feeds_smile, each a Ballot holding a count and its
 * owner's Badge. replaceFeeds writes them through insertSmiles, and loadFeeds reads them back
 * through loadSmiles.
 */
package com.prinezo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prinezo.feed.Ballot;
import com.prinezo.feed.Badge;
import com.prinezo.feed.FeedItem;

import java.util.ArrayList;
import java.util.List;

public final class FeedSmileDao {
	public static List<Ballot> loadSmiles(SQLiteDatabase db,
			String feedId) {
		ArrayList smiles = new ArrayList();
		Cursor cursor = db.query("feeds_smile", null,
				"fid=?", new String[] { feedId }, null, null, "_id desc");
		cursor.moveToFirst();
		int count = cursor.getCount();

		for (int j = 0;; j++) {
			String mid;
			String nick;
			String headIcon;

			if (j >= count) {
				cursor.close();
				return smiles;
			}

			Ballot ballot = new Ballot();

			mid = cursor.getString(2);
			nick = cursor.getString(3);
			headIcon = cursor.getString(4);
			// The smile column is parsed back with Integer.valueOf, mirroring the Integer that
			// insertSmile stores.
			ballot.setCount(
					Integer.valueOf(cursor.getString(5)).intValue()).setOwner(
					new Badge().setTag(headIcon).setLabel(mid).setNote(nick));

			smiles.add(ballot);
			cursor.moveToNext();
		}
	}

	public static void insertSmile(SQLiteDatabase db,
			String feedId, Ballot ballot) {
		Badge author = ballot.getOwner();
		ContentValues values = new ContentValues();
		values.put("fid", feedId);
		values.put("mid", author.getLabel());
		values.put("nick", author.getNote());
		values.put("headicon", author.getTag());
		values.put("smile", Integer.valueOf(ballot.getCount()));
		db.insert("feeds_smile", null, values);
		values.clear();
	}

	public final void insertSmiles(SQLiteDatabase db,
			FeedItem feed) {
		// The member list is cast to ArrayList, so it must be one; null means there are no smiles
		// to write.
		ArrayList smiles = (ArrayList) feed.getMembers();
		if (smiles == null)
			return;
		for (int i = 0;; i++) {
			if (i >= smiles.size())
				return;
			insertSmile(db, feed.getId(), (Ballot) smiles.get(i));
		}
	}
}
