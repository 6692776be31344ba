package com.prinezo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.feed.Badge;
import com.prinezo.feed.Message2;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知数据库封装类.
 */
public final class NoticeDao {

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
    public NoticeDao(Context context) {
        this.context = context;
    }

    /**
     * 获得通知数据.
     * 
     * @param flagList 1--排除le://动作, 2--仅le://动作
     * @param flag 阅读标记, 3--全部
     * @return 通知列表
     */
    public ArrayList getNotices(int flagList, int flag) {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(),
                null, 0);
        String where = "";
        String[] whereValues;
        // flag 3 drops the isread filter, and any other value must equal isread, e.g. 0 selects
        // rows markNoticesRead has set. Both branches match target_id to the label of ApiUtils.readMotherObject(),
        // while the other methods use ApiUtils.getLoginPref with "mid".
        if (flag == 3) {
            where = "target_id=?";
            // readMotherObject must return a non-null object here, or getLabel throws before the
            // query runs.
            whereValues = new String[] {
                    ApiUtils.readMotherObject().getLabel()
            };
        } else {
            where = "isread=? and target_id=?";
            whereValues = new String[] {
                    String.valueOf(flag),
                    ApiUtils.readMotherObject().getLabel()
            };
        }
        if (flagList == 1) {
            where += " and action" + " not like  \"le://%\"";
        }
        if (flagList == 2) {
            where += " and action" + " like  \"le://%\"";
        }
        // date_time is stored as text, so "desc" ordering is by string comparison; newest first
        // holds only while dates share one fixed-width format.
        Cursor cursor = database.query("Notice", null, // 要获取的字段,为null则获取全部
                where, whereValues, // 对应表示字段的值
                null, null, "date_time desc ");

        cursor.moveToFirst();

        ArrayList list = new ArrayList();
        for (int i = 0; i < cursor.getCount(); i++) {
            Message2 notice = new Message2();

            // With all columns selected, index 0 is _id, so the notice count carries the row id
            // that deleteNotice and markNoticesRead match; push_id at index 1 is read and
            // discarded.
            int push_id = cursor.getInt(0);
            cursor.getString(1);
            String mid = cursor.getString(2);
            String desc = cursor.getString(3);

            String action = cursor.getString(4);
            String nick = cursor.getString(5);
            String headIcon = cursor.getString(6);
            String mlevel = cursor.getString(7);
            String date = cursor.getString(8);

            // Index 9 is target_id, which the where clause already fixes, so it is skipped; isread
            // at 10 comes back as text such as "0".
            String isread = cursor.getString(10);

            notice
                    .setBadge(
                            new Badge().setLevel(mlevel)
                                    .setTag(headIcon)
                                    .setLabel(mid)
                                    .setNote(nick))
                    .setText(action)
                    .setSender(desc)
                    .setChannel(date).setSubject(isread)
                    .setCount(push_id);

            list.add(notice);

            cursor.moveToNext();
        }

        cursor.close();
        database.close();

        return list;
    }

    /**
     * 删除全部通知.
     */
    public void deleteAllNotices() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(),
                null, 0);

        String motherId = ApiUtils.getLoginPref(context, "mid");

        // Only the current user's notices go; other users' rows in the same table stay.
        database.delete("Notice", "target_id=?", new String[] {
            motherId
        });
        database.close();
    }

    /**
     * 删除通知.
     * 
     * @param notice_id 通知ID
     */
    public void deleteNotice(int notice_id) {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(),
                null, 0);

        String motherId = ApiUtils.getLoginPref(context, "mid");

        database.delete("Notice", "target_id=? and _id=?",
                new String[] {
                        motherId, String.valueOf(notice_id)
                });
        database.close();
    }

    /**
     * 更新指定通知的阅读标记.
     * 
     * @param noticesID 通知ID集合
     */
    public void markNoticesRead(ArrayList noticesID) {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(),
                null, 0);

        // One ContentValues is reused because every update sets the same single value; the put
        // inside the loop only rewrites it.
        ContentValues values = new ContentValues();

        // The list must hold Strings; the cast is unchecked, so any other element type fails with
        // a ClassCastException inside the loop.
        for (String noticeId : (ArrayList<String>) noticesID) {
            values.put("isread", 0);

            String motherId = ApiUtils.getLoginPref(context, "mid");
            database.update("Notice", values,
                    "_id=? and target_id=?", new String[] {
                            noticeId, motherId
                    });
        }
        database.close();
    }

    /**
     * 保存推送消息到本地.
     * 
     * @param notices 通知列表
     */
    public void saveNotices(List notices) {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(),
                null, 0);

        // The database is opened before this check, so it has to be closed on the empty path too
        // before returning.
        if (notices == null || notices.size() == 0) {
            database.close();
            return;
        }

        ContentValues contentValues = new ContentValues();

        for (int i = 0; i < notices.size(); i++) {
            Message2 notice = (Message2) notices.get(i);

            contentValues.put("push_id",
                    notice.getCount());
            contentValues.put("mid", notice.getBadge()
                    .getLabel());
            contentValues
                    .put("desc", notice.getSender());
            contentValues.put("action",
                    notice.getText());
            contentValues.put("nick", notice
                    .getBadge().getNote());
            contentValues.put("head_icon", notice
                    .getBadge().getTag());
            contentValues.put("mlevel", notice
                    .getBadge().getLevel());
            contentValues.put("date_time", notice
                    .getChannel());
            // 获得自己的用户ID
            String uid = ApiUtils.getLoginPref(context, "mid");
            // Every saved notice is tied to whoever is logged in now; getNotices later matches
            // this column, so notices saved under one login are hidden from another.
            contentValues.put("target_id", uid);
            contentValues.put("isread",
                    notice.getSubject());

            database.insert("Notice", null, contentValues);

            // Clearing after each insert stops a value from one notice leaking into the next if a
            // later put is ever skipped.
            contentValues.clear();
        }

        database.close();
    }
}
