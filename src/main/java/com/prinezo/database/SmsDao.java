/*
 * Stores and reads chat messages in the "sms" table of the app database "mmb.db". Each public
 * method opens the database, does its work and closes it again. Rows are mapped to and from
 * UserInfo objects whose fields are reused as message fields: userId holds sms_id, name the other
 * party's mid, phone the head icon, email the nick, city the date, street the body, zip the read
 * flag, country the picture and level the direction. The current user's id is read from the login
 * preference "mid" on every call and is matched against target_id.
 */
package com.prinezo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prinezo.feed.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class SmsDao {
	/**
	 * Each public method assigns this a newly opened handle and closes it before returning, so no
	 * handle is kept open between calls.
	 */
	private SQLiteDatabase database = null;

	private Context context;

	public SmsDao(Context context) {
		this.context = context;
	}

	/**
	 * Reads columns by position 1 to 11 of a "select *" row, so it relies on the table's column
	 * order, with column 0 left for _id. It moves through the rows one by one, building one
	 * UserInfo per row, and closes the cursor before returning the list.
	 */
	private static ArrayList readMessages(Cursor cursor) {
		ArrayList messages = new ArrayList();

		cursor.moveToFirst();

		for (int i = 0; i < cursor.getCount(); i++) {
			String smsId = cursor.getString(1);
			String mid = cursor.getString(2);
			String headIcon = cursor.getString(3);
			String nick = cursor.getString(4);

			String dateTime = cursor.getString(5);
			String body = cursor.getString(6);
			String isread = cursor.getString(7);
			String pic = cursor.getString(8);
			String targetId = cursor.getString(9);
			String recvId = cursor.getString(10);
			String sendId = cursor.getString(11);

			UserInfo userInfo = new UserInfo();
			// sms_id is parsed from its text form, so a non-numeric value throws
			// NumberFormatException.
			userInfo.setUserId(Integer.valueOf(smsId).intValue());
			userInfo.setName(mid);
			userInfo.setPhone(headIcon);
			userInfo.setEmail(nick);
			userInfo.setCity(dateTime);
			userInfo.setStreet(body);
			userInfo.setZip(isread);
			userInfo.setCountry(pic);

			// level 0: received by the current user, level 1: sent by the current user
			if (targetId.equals(recvId)) {
				userInfo.setLevel(0);
			}
			// This check runs second, so a row whose target_id equals both recv_id and send_id
			// ends at level 1; a row matching neither keeps UserInfo's initial level.
			if (targetId.equals(sendId)) {
				userInfo.setLevel(1);
			}

			cursor.moveToNext();
			messages.add(userInfo);
		}

		cursor.close();
		return messages;
	}

	/**
	 * Returns the highest sms_id where the current user is either recipient or sender, or 0 when
	 * there is none.
	 */
	public final int getLastSmsId() {
		database = SQLiteDatabase.openDatabase(
				context.getDatabasePath("mmb.db").getPath(), null, 0);
		String mid = com.baidu.android.common.util.ApiUtils.getLoginPref(context, "mid");
		String sql = "select sms_id from sms where recv_id=? or send_id=? order by sms_id  DESC limit 1";
		String[] args = new String[] { String.valueOf(mid), String.valueOf(mid) };

		Cursor cursor = database.rawQuery(sql, args);

		cursor.moveToFirst();
		int sms_id = 0;

		// With "limit 1" the cursor has at most one row, so this reads that row once or leaves
		// sms_id at 0.
		for (int i = 0; i < cursor.getCount(); i++) {
			sms_id = cursor.getInt(0);

		}
		cursor.close();
		database.close();

		return sms_id;

	}

	/**
	 * smsId is an int concatenated straight into the SQL, so 42 becomes "sms_id>42". The two
	 * strings are bound as arguments: the other party's mid and the current user as target_id.
	 */
	public final ArrayList getMessagesAfter(String mid, int smsId) {
		String sql = (new StringBuilder(
				"select * from sms where mid =?"))
				.append(" and sms_id>").append(smsId)
				.append(" and target_id=?").toString();
		String[] args = new String[] { String.valueOf(mid),
				String.valueOf(com.baidu.android.common.util.ApiUtils.getLoginPref(context, "mid")) };
		database = SQLiteDatabase.openDatabase(
				context.getDatabasePath("mmb.db").getPath(), null, 0);

		Cursor cursor = database.rawQuery(sql, args);
		ArrayList messages = readMessages(cursor);
		database.close();

		return messages;

	}

	/**
	 * Sets isread to 0 for every row of this conversation; getUnreadCount counts only rows with
	 * isread=1, so 0 means read.
	 */
	public final void markAsRead(String mid) {
		database = SQLiteDatabase.openDatabase(
				context.getDatabasePath("mmb.db").getPath(), null, 0);
		ContentValues contentValues = new ContentValues();
		contentValues.put("isread", Integer.valueOf(0));
		String reserveId = com.baidu.android.common.util.ApiUtils.getLoginPref(context, "mid");
		database.update("sms", contentValues, "target_id=? and mid=?",
				new String[] { reserveId, mid });

		database.close();

	}

	/**
	 * The ContentValues object is reused across iterations. Each message's fields are copied into
	 * it, and it is inserted only when no row with the same sms_id exists yet.
	 */
	public final void saveMessages(List messages) {

		ContentValues cv;
		int i;
		database = SQLiteDatabase.openDatabase(
				context.getDatabasePath("mmb.db").getPath(), null, 0);

		// The database is already open at this point, so the early return for a null or empty list
		// has to close it.
		if ((messages == null) || (messages.size() == 0)) {
			database.close();
			return;
		}
		cv = new ContentValues();
		i = 0;

		while (i < messages.size()) {
			UserInfo userInfo = (UserInfo) messages.get(i);

			String mid = com.baidu.android.common.util.ApiUtils.getLoginPref(context, "mid");
			cv.put("sms_id", Integer.valueOf(userInfo.getUserId()));
			cv.put("mid", userInfo.getName());
			cv.put("head_icon", userInfo.getPhone());
			cv.put("nick", userInfo.getEmail());
			cv.put("date_time", userInfo.getCity());
			String body = userInfo.getStreet();
			// A message that has a non-blank picture gets the placeholder body "[图片]" in place of
			// its text.
			if (userInfo.getCountry() != null && userInfo.getCountry().trim().length() > 0) {
				body = "[图片]";
			}
			cv.put("body", body);
			cv.put("isread",userInfo.getZip());
			cv.put("pic", userInfo.getCountry());
			cv.put("target_id", mid);
			// Level 0 is stored as received (current user is recv_id, other party is send_id); any
			// other level is stored as sent, with the two ids swapped.
			if (userInfo.getLevel() == 0) {
				cv.put("recv_id",mid);
				cv.put("send_id", userInfo.getName());
			} else {
				cv.put("recv_id", userInfo.getName());
				cv.put("send_id", mid);
			}

			// Duplicates are detected by sms_id alone, across all users' rows.
			String insert_sql = (new StringBuilder(
					"select count(1)  from sms where sms_id = "))
					.append(userInfo.getUserId()).toString();
			Cursor cursor = database.rawQuery(insert_sql, new String[0]);
			cursor.moveToFirst();

			// messages already stored are skipped
			boolean exists = false;
			for (int k = 0; k < cursor.getCount(); k++) {
				int count = cursor.getInt(0);
				if (count > 0) {
					exists = true;
					break;
				}
			}

			cursor.close();
			// cv is cleared only after an insert, but every key is put again on the next pass, so
			// values from a skipped message are overwritten.
			if (!exists) {
				database.insert("sms", null, cv);
				cv.clear();
			}
			i++;

		}

		database.close();

	}

	/**
	 * Counts the current user's rows with isread=1, which markAsRead resets to 0; returns 0 when
	 * the cursor is empty.
	 */
	public final int getUnreadCount() {
		database = SQLiteDatabase.openDatabase(
				context.getDatabasePath("mmb.db").getPath(), null, 0);
		String sql = "select count(1) as num from sms where target_id=? and isread=1";
		String[] args = new String[] {
				String.valueOf(com.baidu.android.common.util.ApiUtils.getLoginPref(context, "mid")) };
		Cursor cursor = database.rawQuery(sql, args);
		cursor.moveToFirst();
		int count = 0;

		for (int i = 0; i < cursor.getCount(); i++) {
			count = cursor.getInt(0);
		}
		cursor.close();
		database.close();

		return count;

	}

	/**
	 * Returns the whole conversation with one other party, ordered by ascending sms_id, so the
	 * oldest message comes first.
	 */
	public final ArrayList getConversation(String mid) {
		String reserveId;
		reserveId = com.baidu.android.common.util.ApiUtils.getLoginPref(context, "mid");
		database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(), null, 0);

		String sql = "select * from sms where target_id=? and mid=? order by sms_id asc";
		String[] args = new String[] { String.valueOf(reserveId), String.valueOf(mid) };
		Cursor cursor = database.rawQuery(sql, args);

		cursor.moveToFirst();

		ArrayList messages = readMessages(cursor);
		database.close();

		return messages;

	}

	public final ArrayList getLatestMessages() {
		database = SQLiteDatabase.openDatabase(
				context.getDatabasePath("mmb.db").getPath(), null, 0);
		// The innermost query takes the highest sms_id for each other party (mid) under the
		// current user. The middle query picks the highest _id among rows carrying those sms_ids,
		// so one row is kept per sms_id. The outer query returns those rows.
		String sql = "select * from sms where _id in(select max(_id)  from sms a where sms_id in (select max(sms_id) from sms where target_id=? group by mid ) group by sms_id)";
		String[] args = new String[] {
				String.valueOf(com.baidu.android.common.util.ApiUtils.getLoginPref(context, "mid")) };

		Cursor cursor = database.rawQuery(sql, args);
		ArrayList messages = readMessages(cursor);
		cursor.close();
		database.close();

		return messages;

	}
}
