/*
 * Reads and writes the local feed cache in SQLite, and looks up area names. loadFeeds builds a
 * filtered, newest-first query on the feeds table for the logged-in id. For each feed row it pulls
 * the replies from feeds_rsp and the smiles through FeedSmileDao, and packs all three into a
 * FeedItem. replaceFeeds is the write side: it deletes the listed ids from all three tables, then
 * updates or inserts each feed and re-adds its replies and smiles through FeedReplyDao and
 * FeedSmileDao. The FeedItem field mapping in the two methods must stay mirrored, because a feed
 * written by one is read back by the other.
 */
package com.prinezo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.prinezo.constants.AreaLevel;
import com.prinezo.constants.FeedCategory;
import com.prinezo.constants.FeedKind;
import com.prinezo.feed.Badge;
import com.prinezo.feed.FeedItem;
import com.prinezo.feed.ShareRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeedDbHelper {
	/**
	 * Used only to read the logged-in id from the login preferences.
	 */
	private Context context;

	public FeedDbHelper(Context context) {
		this.context = context;
	}

	/**
	 * Maps each city id to its name for one province; if several areas rows carry the same id, the
	 * last one read wins in the HashMap.
	 */
	private static Map<String, String> queryCitiesByProvince(
			SQLiteDatabase db, String provinceId) {
		HashMap cities = new HashMap();
		Cursor cursor = db.query("areas", new String[] {
				"CityNewId", "CityName" }, "ProvinceId=?",
				new String[] { provinceId }, null, null, null);
		cursor.moveToFirst();
		int count = cursor.getCount();

		// Loops exactly getCount() times and closes the cursor before returning, so an empty
		// result gives an empty map.
		for (int j = 0;; j++) {
			String id;
			String name;

			if (j >= count) {
				cursor.close();
				return cities;
			}

			id = cursor.getString(0);
			name = cursor.getString(1);
			cities.put(id, name);

			cursor.moveToNext();
		}

	}
	
	/**
	 * Same scan as queryCitiesByProvince one level down: district id to name for the given city
	 * id.
	 */
	private static Map<String, String> queryDistrictsByCity(
			SQLiteDatabase db, String cityId) {
		HashMap districts = new HashMap();
		Cursor cursor = db.query("areas", new String[] {
				"DistrictId", "DistrictName" }, "CityNewId=?",
				new String[] { cityId }, null, null, null);
		cursor.moveToFirst();
		int count = cursor.getCount();

		for (int j = 0;; j++) {
			String id;
			String name;

			if (j >= count) {
				cursor.close();
				return districts;
			}

			id = cursor.getString(0);
			name = cursor.getString(1);
			districts.put(id, name);

			cursor.moveToNext();
		}
	}

	public final List<FeedItem> loadFeeds(SQLiteDatabase db,
			FeedCategory category, int limit, String beforeTime,
			boolean onlyMine) {
		ArrayList feeds = new ArrayList();
		// Caps the page size at 20, so a request for 50 returns at most 20 rows while a request
		// for 5 stays 5.
		if (20 < limit)
			limit = 20;

		// Every branch below filters on myid, so only rows cached for the current login are
		// returned.
		String myId = com.baidu.android.common.util.ApiUtils.getLoginPref(this.context, "mid");
		String prefix;
		// With onlyMine the author column mid must also equal the logged-in id; its placeholder
		// comes first in the text, so its argument is prepended after the switch.
		if (onlyMine)
			prefix = "mid=? and ";
		else
			prefix = "";
		StringBuilder selection = new StringBuilder(prefix);
		String[] selectionArgs;

		// The four diary type codes: DIARY keeps rows matching any of them and GROUP keeps rows
		// matching none, so the two categories split the feed between them.
		String type1 = FeedKind.DIARY_TYPE_1;
		String type2 = FeedKind.DIARY_TYPE_3;
		String type3 = FeedKind.DIARY_TYPE_4;
		String type4 = FeedKind.DIARY_TYPE_2;

		String strMyId = "myid=?";
		String strReliedType = "(type=? or type=? or type=? or type=?) and time_create <? and myid=?";
		String strGroupTypeExclude = "type!=? and type!=? and type!=? and type!=? and time_create <? and myid=?";

		// Each case appends its clause and builds its arguments in placeholder order; beforeTime,
		// when set, pages backwards by keeping only rows older than it.
		switch (category) {
		case ALL:
			if (beforeTime != null) {
				selection.append("time_create<? and myid=?");
				selectionArgs = new String[] { beforeTime, myId };
				break;
			}

			selection.append(strMyId);
			selectionArgs = new String[] { myId };
			break;
		case DIARY:
			if (beforeTime != null) {
				selection.append(strReliedType);
				selectionArgs = new String[] { type1, type2, type3, type4,
						beforeTime, myId };
				break;
			}

			selection.append("(type=? or type=? or type=? or type=?) and myid=?");
			selectionArgs = new String[] { type1, type2, type3, type4, myId };
			break;
		case GROUP:
			if (beforeTime != null) {
				selection.append(strGroupTypeExclude);
				selectionArgs = new String[] { type1, type2, type3, type4,
						beforeTime, myId };
				break;
			}

			selection.append("type!=? and type!=? and type!=? and type!=? and myid=?");
			selectionArgs = new String[] { type1, type2, type3, type4, myId };
			break;
		default:
			selection.append(strMyId);
			selectionArgs = new String[] { myId };
		}

		if (onlyMine) {
			// the "mid=?" prefix takes the first argument
			String[] withMid = new String[selectionArgs.length + 1];
			withMid[0] = myId;
			System.arraycopy(selectionArgs, 0, withMid, 1, selectionArgs.length);
			selectionArgs = withMid;
		}

		// Newest first by time_create, limited to the capped count, which query takes as a string.
		Cursor cursor = db.query("feeds", null,
				selection.toString(), selectionArgs,
				null, null, "time_create desc",
				new StringBuilder(String.valueOf(limit)).toString());
		cursor.moveToFirst();
		int count = cursor.getCount();

		for (int j = 0;; j++) {
			if (j >= count) {
				cursor.close();
				return feeds;
			}
			FeedItem feed = new FeedItem();
			// Columns are read by position, so these indices follow the feeds table's column order
			// and must change with it.
			String feedId = cursor.getString(1);
			String type = cursor.getString(2);
			String mid = cursor.getString(3);
			String nick = cursor.getString(4);
			String headIcon = cursor.getString(5);
			String content = cursor.getString(6);
			String action = cursor.getString(7);
			String infoFile = cursor.getString(8);
			String picType = cursor.getString(9);
			String infoExt = cursor.getString(10);
			String timeUpdate = cursor.getString(11);
			String timeCreate = cursor.getString(12);
			String level = cursor.getString(13);
			String commentCount = cursor.getString(14);
			String faceCount = cursor.getString(15);
			Log.d("DBFeeds", "getDBFeeds Feed ID = " + feedId);
			ArrayList replies = new ArrayList();

			// Replies for this feed, newest first, consumed by the inner loop below.
			Cursor replyCursor = db.query("feeds_rsp", null,
					"fid=?", new String[] { feedId }, null, null, "time desc");
			replyCursor.moveToFirst();
			int replyCount = replyCursor.getCount();
			Log.d("DBFeeds", "getDBFeeds Rsp count = " + replyCount);

			for (int m = 0;; m++) {
				String replyMid;
				String replyNick;
				String replyHeadIcon;
				ShareRecord reply;
				String replyContent;
				String replyTime;
				String replyName;
				// Once all replies are read, the feed is assembled, the outer cursor is advanced
				// and the inner loop is left; this branch is the only place the outer cursor
				// moves.
				if (m >= replyCount) {
					replyCursor.close();
					FeedSmileDao smileDao = new FeedSmileDao();
					List smiles = smileDao.loadSmiles(
							db, feedId);

					// Several columns land in setters with other names: comment_count goes to
					// setMediaUrl, face_count to setExtraUrl, time_create to setMediaId and
					// time_update to setMediaName, while pic_type is parsed into setReplyCount and
					// throws NumberFormatException if it is null or not numeric.
					feed.setSubject(action).setText(content).setId(feedId).setExtra(infoExt)
							.setRawData(infoFile)
							.setAuthor(new Badge().setTag(headIcon).setLabel(mid).setNote(nick).setLevel(level))
							.setMediaUrl(commentCount).setExtraUrl(faceCount)
							.setReplyCount(Integer.valueOf(picType).intValue())
							.setMediaId(timeCreate).setMediaName(timeUpdate).setFeedType(type).setImages(replies)
							.setMembers(smiles);
					feeds.add(feed);
					cursor.moveToNext();
					break;
				}

				reply = new ShareRecord();
				// Reply columns 2 to 7 are read by position as author id, nick, head icon,
				// content, time and name, the same fields FeedReplyDao writes.
				replyMid = replyCursor.getString(2);
				replyNick = replyCursor.getString(3);
				replyHeadIcon = replyCursor.getString(4);
				replyContent = replyCursor.getString(5);
				replyTime = replyCursor.getString(6);
				replyName = replyCursor.getString(7);

				reply
						.setTitle(replyContent)
						.setLink(replyTime)
						.setOwner(new Badge().setTag(replyHeadIcon).setLabel(replyMid).setNote(replyNick))
						.setNote(replyName);

				replies.add(reply);
				replyCursor.moveToNext();
			}

		}
	}

	public final Map<String, String> loadAreaMap(SQLiteDatabase db, String parentId, AreaLevel level)
	{
		// Stays null for any level other than the three handled.
		Map areas = null;
		
		switch(level) {
			case PROVINCE:
				areas = new HashMap();
				// Grouping by ProvinceId collapses the many area rows per province to one row
				// each.
				Cursor cursor = db.query("areas", new String[] { "ProvinceId", "ProvinceName" }, null, null, "ProvinceId", null, null);
				cursor.moveToFirst();
				int count = cursor.getCount();
				
				for (int j = 0; j < count; j++)
				{
					String id = cursor.getString(0);
					String name = cursor.getString(1);
					(areas).put(id, name);
					cursor.moveToNext();
				}
				cursor.close();
				break;
			case CITY:
				areas = queryCitiesByProvince(db, parentId);break;
			case DISTRICT:
				return queryDistrictsByCity(db, parentId);
			default:
				return areas;
		}
		
		return areas;
	}
	
	public final void replaceFeeds(SQLiteDatabase db, List<FeedItem> feeds, String deletedIds)
	{
		// deletedIds is a comma-separated list; for example, "a,b" removes feeds a and b together
		// with their replies and smiles, while null or empty skips this step.
		if ((deletedIds != null) && (!deletedIds.equals("")))
		{
			String[] ids = deletedIds.split(",");
			for (int m = 0; m < ids.length; m++)
			{
				db.delete("feeds", "fid=?", new String[] { ids[m] });
				db.delete("feeds_rsp", "fid=?", new String[] { ids[m] });
				db.delete("feeds_smile", "fid=?", new String[] { ids[m] });
			}
		}

		String myId = com.baidu.android.common.util.ApiUtils.getLoginPref(this.context, "mid");
		Cursor countCursor = db.rawQuery("select count(*) from feeds where myid=" + myId + ";", null);
		countCursor.moveToFirst();
		countCursor.getInt(0);
		countCursor.close();

		// Each incoming feed is upserted by fid: it is updated if a row exists and inserted
		// otherwise.
		for (int j = 0; j < feeds.size(); j++)
		{
			FeedItem feed = feeds.get(j);
			String feedId = feed.getId();
			Cursor existCursor = db.rawQuery("select * from feeds where fid=?;", new String[] { feedId });
			existCursor.moveToFirst();
			Boolean exists;
			if (existCursor.getCount() == 0)
			{
				existCursor.close();
				exists = false;
			} else {
				existCursor.close();
				exists = true;
			}

			// Inverse of the mapping in loadFeeds; a field added here needs a matching read there.
			ContentValues values = new ContentValues();
			values.put("fid", feedId);
			values.put("type", feed.getFeedType());
			values.put("mid", feed.getAuthor().getLabel());
			values.put("nick", feed.getAuthor().getNote());
			values.put("headicon", feed.getAuthor().getTag());
			values.put("content", feed.getText());
			values.put("action", feed.getSubject());
			values.put("info_file", feed.getRawData());
			values.put("pic_type", Integer.valueOf(feed.getReplyCount()));
			values.put("info_ext", feed.getExtra());
			values.put("time_update", feed.getMediaName());
			values.put("time_create", feed.getMediaId());
			values.put("level", feed.getAuthor().getLevel());
			values.put("comment_count", feed.getMediaUrl());
			values.put("face_count", feed.getExtraUrl());
			// Tags the row with the current login so the myid filter in loadFeeds finds it.
			values.put("myid", myId);
			
			if (exists.booleanValue())
			{
				Log.d("DBFeeds", "setDBFeeds ****update**** Feed " + feedId);
				db.update("feeds", values, "fid=?", new String[] { feed.getId() });
				// Old replies and smiles are dropped before being re-inserted below; without this
				// an updated feed would collect duplicate child rows.
				db.delete("feeds_rsp", "fid=?", new String[] { feedId });
				db.delete("feeds_smile", "fid=?", new String[] { feedId });
			}
			else
			{
				Log.d("DBFeeds", "setDBFeeds ****Insert**** Feed " + feedId);
				db.insert("feeds", null, values);
			}

			values.clear();
			// Children are written for both new and updated feeds, from the feed's image list and
			// member list.
			FeedReplyDao.insertReplies(db, feed.getImages(), feed.getId());
			FeedSmileDao smileDao = new FeedSmileDao();
			smileDao.insertSmiles(db, feed);
		}
	}
}
