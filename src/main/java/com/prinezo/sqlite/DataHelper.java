/*
 * ORMLite open helper for the MMB.db SQLite database, which holds the tables for Notice, Message
 * and Mother. The platform calls onCreate when the database file is first made and onUpgrade when
 * DATABASE_VERSION rises. onUpgrade drops all three tables and builds them again, so stored rows
 * are lost on any version change. The DAO getters fetch each DAO lazily and cache it in a field
 * until close clears it.
 */
package com.prinezo.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.prinezo.pojo.Message;
import com.prinezo.pojo.Mother;
import com.prinezo.pojo.Notice;

import java.sql.SQLException;

public class DataHelper extends OrmLiteSqliteOpenHelper {
	
	/**
	 * 数据库名称
	 */
	private static final String DATABASE_NAME   = "MMB.db";
	
	/**
	 * 数据库版本号
	 */
	private static final int DATABASE_VERSION   = 1;
	
	/**
	 * 与Notice对象对应的Dao
	 */
	private Dao<Notice, Integer> noticeDao      = null;
	
	/**
	 * 与Message对象对应的Dao
	 */
	private Dao<Message, Integer> messageDao    = null;
	
	/**
	 * 与Mother对象对应的Dao
	 */
	private Dao<Mother, Integer> motherDao      = null;
	
	/**
	 * 初始化DataHelper
	 */
	public DataHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		// An SQLException is only logged and not rethrown, so opening the database goes on even
		// when a table was not created.
		try {
			TableUtils.createTable(connectionSource, Notice.class);
			TableUtils.createTable(connectionSource, Message.class);
			TableUtils.createTable(connectionSource, Mother.class);
		} catch (SQLException e) {
			Log.e(DataHelper.class.getName(), "创建数据库失败", e);
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// The true argument ignores errors for tables that do not exist, so an upgrade over a
			// partial schema still reaches onCreate.
			TableUtils.dropTable(connectionSource, Notice.class, true);
			TableUtils.dropTable(connectionSource, Message.class, true);
			TableUtils.dropTable(connectionSource, Mother.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			Log.e(DataHelper.class.getName(), "更新数据库失败", e);
			e.printStackTrace();
		}
	}
	
	/**
	 * 关闭并释放资源
	 */
	@Override
	public void close() {
		super.close();
		
		// Clearing the cached DAOs makes each getter ask getDao again after the helper is
		// reopened, instead of handing out a DAO bound to the closed connection.
		noticeDao   = null;
		messageDao  = null;
		motherDao   = null;
	}
	
	/**
	 * Returns the cached DAO, creating it with getDao on the first call after construction or
	 * after close.
	 */
	public Dao<Mother, Integer> getMotherDao() throws SQLException {
	    if (motherDao == null) {
	        motherDao = getDao(Mother.class);
	    }
	    
	    return motherDao;
	}
	
	public Dao<Notice, Integer> getNoticeDao() throws SQLException {
        if (noticeDao == null) {
            noticeDao = getDao(Notice.class);
        }
        
        return noticeDao;
    }
	
	public Dao<Message, Integer> getMessageDao() throws SQLException {
        if (messageDao == null) {
            messageDao = getDao(Message.class);
        }
        
        return messageDao;
    }
}
