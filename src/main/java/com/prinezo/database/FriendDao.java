/*
 * Reads and writes the current user's friend list in the friends table of mmb.db, moving values
 * between ListingDetail and Badge objects and table columns. Each method opens the file
 * read-write, does its work and closes it again, so no connection outlives a call. Saving skips
 * blank fields and tags every row with the logged-in user's id, which getFriends then filters on,
 * so rows saved under one id are invisible to another.
 */
package com.prinezo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.ListingDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友数据库封装类.
 */
public final class FriendDao {

    /**
     * 数据操作.
     */
    private SQLiteDatabase database;

    /**
     * 上下文对象.
     */
    private Context context;

    /**
     * DAO 构造函数.
     * 
     * @param context 上下文对象
     */
    public FriendDao(Context context) {
        this.context = context;
    }

    /**
     * Skips null and whitespace-only values, so their columns stay NULL instead of holding "" or
     * spaces; a value with surrounding spaces is stored untrimmed.
     */
    private static void putIfNotBlank(ContentValues contentValues,
            String key, String obj) {
        if (obj != null && obj.trim().length() > 0) {
            contentValues.put(key, obj);
        }
    }

    /**
     * 获得好友列表.
     */
    public ArrayList getFriends() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(),
                null, 0);

        ArrayList friends = new ArrayList();

        // 获得自己的用户ID
        String uid = ApiUtils.getLoginPref(context, "mid");
        // Only rows whose myid equals ApiUtils.getLoginPref(context, "mid") are read.
        String[] selectionArgs = {
            uid
        };
        // A string literal is interned, so this lock is shared by every block in the process that
        // synchronizes on "friends", not only by this instance.
        synchronized ("friends") {
            Cursor cursor = database.query(
                    "friends", new String[] {
                            "mid",
                            "nick",
                            "head_icon",
                            "gender",
                            "district",
                            "cover",
                            "regist_time",
                            "bean",
                            "flower",
                            "baby_birthday",
                            "last_fead_content",
                            "myid"
                    }, "myid=?",
                    selectionArgs, null, null, null);

            // moveToFirst on an empty cursor is harmless because getCount is 0 and the loop body
            // never runs.
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {

                ListingDetail listingDetail = new ListingDetail();
                // Indexes follow the column list above. mid, nick and head_icon go to the owner
                // Badge and the rest go to ListingDetail in order. myid, at index 11, is not read.
                // A friend without an avatar was saved with a NULL head_icon; it reads back as "",
                // as the server sends it, since the list builds the avatar address from it.
                listingDetail
                        .setOwner(
                                new Badge().setLabel(cursor.getString(0))
                                        .setNote(cursor.getString(1))
                                        .setTag(cursor.isNull(2) ? "" : cursor.getString(2)))
                        .setLabel(cursor.getString(3))
                        .setDescription(cursor.getString(4))
                        .setUrl(cursor.getString(5))
                        .setName(cursor.getString(6))
                        .setCover(cursor.getString(7))
                        .setTag(cursor.getString(8))
                        .setCategory(cursor.getString(9))
                        .setRegion(cursor.getString(10))
                ;

                friends.add(listingDetail);

                cursor.moveToNext();
            }

            cursor.close();

            database.close();
        }
        return friends;
    }

    /**
     * 删除好友.
     * 
     * @param ids 好友ID
     */
    public void deleteFriend(String ids) {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(),
                null, 0);
        // Removes every row with that friend id across all owners, since myid is not part of the
        // condition.
        database.execSQL("delete from friends where mid = ?",
                new Object[] {
                    ids
                });
        database.close();
    }

    /**
     * 保存朋友数据.
     * 
     * @param flag 为true时先清空好友表
     * @param list 好友列表
     */
    public void saveFriends(boolean flag, List list) {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(),
                null, 0);

        if (flag) {
            // Clears rows of every owner, not only the current user's, because no myid condition
            // is applied.
            database.execSQL("delete from friends;");
        }

        // 获得自己的用户ID
        String uid = ApiUtils.getLoginPref(context, "mid");
        // Rows are appended with no duplicate check, so saving the same friend twice without the
        // flag leaves two rows that getFriends returns twice.
        for (int i = 0; i < list.size(); i++) {
            ContentValues contentValues = new ContentValues();

            ListingDetail val = (ListingDetail) list.get(i);

            // 检查字段是否为空无效忽略,避免破坏数据库数据
            putIfNotBlank(contentValues, "mid", val
                    .getOwner().getLabel());
            putIfNotBlank(contentValues, "nick", val
                    .getOwner().getNote());
            putIfNotBlank(contentValues, "head_icon", val
                    .getOwner().getTag());
            putIfNotBlank(contentValues, "gender", val
                    .getLabel());
            putIfNotBlank(contentValues, "district",
                    val.getDescription());
            putIfNotBlank(contentValues, "cover",
                    val.getUrl());
            putIfNotBlank(contentValues, "regist_time",
                    val.getName());
            putIfNotBlank(contentValues, "bean",
                    val.getCover());
            putIfNotBlank(contentValues, "flower",
                    val.getTag());

            putIfNotBlank(contentValues,
                    "baby_birthday",
                    val.getCategory());
            putIfNotBlank(contentValues,
                    "last_fead_content",
                    val.getRegion());
            // A blank login id leaves myid NULL, and such rows never match getFriends' myid=?
            // filter.
            putIfNotBlank(contentValues, "myid",
                    uid);

            database.insert("friends", null, contentValues);

            contentValues.clear();
        }

        database.close();
    }
}
