/*
 * Creates the app's SQLite schema the first time its database file is made: feeds with their
 * replies and smiles, sms, baby and album records, friends, notices, friend relations and auth
 * tokens. The DAOs in this package open mmb.db directly by path without creating it, so they rely
 * on a file this helper has already built.
 */
package com.prinezo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库初始化帮助器.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {

    /**
     * 数据库管理器.
     */
    private DatabaseManager manager;

    /**
     * 构造函数.
     * 
     * @param manager 数据库管理器
     * @param context 上下文对象
     * @param name 数据库名称
     */
    public DatabaseOpenHelper(DatabaseManager manager, Context context,
            String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Whatever factory and version the caller passes, a null cursor factory and version 1 are
        // always used, so onUpgrade is not reached while the version stays fixed.
        super(context, name, null,
                1);
        this.manager = manager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite applies type affinity and ignores declared lengths, so char(20) columns hold text
        // of any length and the size limits are not enforced.
        db.execSQL("create table feeds(_id integer primary key autoincrement,"
                + "fid char(20),"
                + "type char(5),"
                + "mid char(10),"
                + "nick char(128),"
                + "headicon char(128),"
                + "content char(1024),"
                + "action char(64),"
                + "info_file char(256),"
                + "pic_type char(1),"
                + "info_ext char(256),"
                + "time_update char(20),"
                + "time_create char(20),"
                + "level char(2),"
                + "comment_count char(2),"
                + "face_count char(2),"
                + "myid char(11)"
                + ");");

        db.execSQL("create table feeds_rsp(_id integer primary key autoincrement,"
                + "fid char(20),"
                + "mid char(10),"
                + "nick char(128),"
                + "headicon char(128),"
                + "content char(1024), "
                + "time char(20),"
                + "rname char(128)"
                + ");");

        // DatabaseManager updates rows here by the mid and fid pair, treating it as one row per
        // user per feed, though no unique constraint backs that.
        db.execSQL("create table feeds_smile(_id integer primary key autoincrement,"
                + "fid char(20),"
                + "mid char(10),"
                + "nick char(128),"
                + "headicon char(128),"
                + "smile char(1)"
                + ");");

        db.execSQL("create table sms (_id integer primary key autoincrement,"
                + "sms_id integer,"
                + "mid char(10),"
                + "head_icon char(10),"
                + "nick char(30),"
                + "date_time char(10),"
                + "body char(100),"
                + "isread char(2),"
                + "pic char(20),"
                + "target_id char(10),"
                + "recv_id char(20),"
                + "send_id chart(10)" + ")");

        db.execSQL("create table baby(_id integer primary key autoincrement,"
                + "mid char(10),"
                + "baby_local_id char(2),"
                + "baby_server_id char(10),"
                + "nick char(128),"
                + "birthday char(10), "
                + "gender char(1), "
                + "weight char(5),"
                + "height char(10),"
                + "head_icon char(128),"
                + "album_name char(128)" + ");");

        db.execSQL("create table album(_id integer primary key autoincrement,"
                + "baby_local_id char(2)," + "record_remark char(256),"
                + "record char(256)" + ");");

        // FriendDao keys rows by myid so several logged-in users can share the table; mid
        // identifies the friend, myid the owner.
        db.execSQL("create table friends(_id integer primary key autoincrement,"
                + "mid char(10),"
                + "nick char(128),"
                + "head_icon char(128),"
                + "gender char(1),"
                + "district char(6), "
                + "cover char(128), "
                + "regist_time char(20),"
                + "bean char(10),"
                + "flower char(10),"
                + "baby_birthday char(25),"
                + "last_fead_content char(1024)," + "myid char(11)" + ");");

        // isread is declared int, giving it integer affinity, so text such as "0" is stored as the
        // number 0 and a bound "0" in a where clause still matches.
        db.execSQL("create table Notice ("
                + "_id integer primary key autoincrement,"
                + "push_id char(10)," + "mid char(10)," + "desc char(50),"
                + "action char(50)," + "nick char(30)," + "head_icon char(10),"
                + "mlevel char(2)," + "date_time char(10),"
                + "target_id char(10)," + "isread int(2)" + ")");

        db.execSQL("create table FriendRelation(_id integer primary key autoincrement,"
                + "mid char(20)," + "status char(1)," + "myid char(20)" + ");");

        // AuthDao replaces rows on the target_id and method pair, not on _id, so that pair acts as
        // the logical key.
        db.execSQL("create table auth ("
                + "_id integer primary key autoincrement, "
                + "auth_id char(50)," + "access_token char(50),"
                + "method char(10)," + "target_id char(10)," + "expires_in char(15)" + ")");

    }

    /**
     * Left empty; with the version pinned at 1 in the constructor no upgrade path runs and schema
     * changes need a fresh database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
