/*
 * Saves one authorization record taken from a UserProfile into the auth table of mmb.db, deleting
 * any earlier row with the same target_id and method first so the pair keeps at most one row.
 */
package com.prinezo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prinezo.feed.UserProfile;

/**
 * 认证存储封装类.
 */
public final class AuthDao {

    /**
     * 数据操作.
     */
    private SQLiteDatabase database;

    /**
     * 上下文对象.
     */
    private Context context;

    /**
     * DAO构造函数.
     *
     * @param context 上下文对象
     */
    public AuthDao(Context context) {
        this.context = context;
    }

    /**
     * 保存授权信息.
     */
    public void saveAuth(UserProfile userProfile) {
        // Flag 0 opens read-write without creating the file, so mmb.db must already exist; the
        // handle lives in the field only until the close at the end.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("mmb.db").getPath(),
                null, 0);

        // Before login the summary holds no "mid"; a null selection argument would throw.
        // 先删除后插入
        database.delete("auth", " target_id=? and method = ?",
                new String[] {
                        String.valueOf(userProfile.getSummary()), userProfile.getAvatarUrl()
                });

        ContentValues contentValues = new ContentValues();
        // Profile fields map to columns by position, not by name: name to auth_id, phone to
        // access_token, avatar URL to method, summary to target_id, cover to expires_in.
        contentValues.put("auth_id", userProfile.getName());
        contentValues.put("access_token", userProfile.getPhone());

        contentValues.put("method", userProfile.getAvatarUrl());
        contentValues
                .put("target_id", userProfile.getSummary());
        contentValues.put("expires_in", userProfile.getCover());

        database.insert("auth", null, contentValues);

        contentValues.clear();

        database.close();
    }
}
