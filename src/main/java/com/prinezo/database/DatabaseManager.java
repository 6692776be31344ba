/*
 * Runs database work chosen by a Permission value through one synchronized entry point, and copies
 * the bundled district database out of the app assets. execute opens the named database file,
 * casts its varargs to the types that case expects, hands the open handle to a helper DAO or
 * queries it directly, closes it, and returns a result that is null for write cases.
 * prepareDistrictDatabase copies mmb_district.db from assets once, so it must run before any case
 * that reads areas from that file.
 */
package com.prinezo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.prinezo.db.FeedDbHelper;
import com.prinezo.db.FeedReplyDao;
import com.prinezo.db.FeedSmileDao;
import com.prinezo.db.FriendDao;
import com.prinezo.constants.AreaLevel;
import com.prinezo.constants.FeedCategory;
import com.prinezo.constants.Permission;
import com.prinezo.feed.Ballot;
import com.prinezo.feed.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 数据库操作管理器.
 */
public final class DatabaseManager {

    /**
     * 上下文对象.
     */
    private Context context;

    /**
     * 构造函数.
     * 
     * @param context 环境上下文
     */
    public DatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * 执行数据操作.
     * 
     * @param permission 操作类型
     * @param filePath 数据库文件地址
     * @param dropDatabase 标志
     * @param handler 事件处理句柄
     * @param context 参数
     * @return 反馈结果
     */
    public synchronized Object execute(Permission permission, String filePath,
            boolean dropDatabase, final Handler handler,
            final Object... context) {
        Object result = null;

        // Only the file name of filePath is kept, so "/any/dir/mmb_district.db" opens
        // mmb_district.db in the app's own database directory; flag 0 means read-write and the
        // file must already exist.
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(
                this.context.getDatabasePath(new File(filePath).getName()).getPath(), null, 0);

        switch (permission) {
            case District_Names_Read:
                FeedDbHelper districtDb3 = new FeedDbHelper(this.context);
                String districtId = (String) context[0];

                Cursor c = sqLiteDatabase.query(
                        "areas",
                        new String[] {
                                "ProvinceName",
                                "CityName",
                                "DistrictName"
                        }, "DistrictId=?", new String[] {
                            districtId
                        }, null, null, null);

                c.moveToFirst();

                // No matching DistrictId yields an empty string rather than null, so callers can
                // split the result without a null check.
                if (c.getCount() == 0) {
                    c.close();
                    result = "";
                } else {
                    // Example: a row with province "A", city "B" and district "C" returns "A,B,C";
                    // a NULL column becomes the text "null" in its slot.
                    result = new StringBuilder(String.valueOf(c.getString(0))).append(",")
                    .append(c.getString(1)).append(",")
                    .append(c.getString(2)).toString();

                    c.close();
                }

                break;
            case Feed_Read:
                FeedDbHelper feedDb = new FeedDbHelper(this.context);
                result = feedDb.loadFeeds(sqLiteDatabase,
                        (FeedCategory) context[0], (Integer) context[1],
                        (String) context[2], (Boolean) context[3]);
                break;

            case Feed_Write:
                // An empty or missing list skips the write entirely and leaves existing feeds
                // untouched.
                if (context != null && context[0] != null
                        && ((List) context[0]).size() > 0) {
                    FeedDbHelper feedDb2 = new FeedDbHelper(this.context);
                    feedDb2.replaceFeeds(sqLiteDatabase, (List) context[0],
                            (String) context[1]);
                }
                break;

            case District_District_List:
                FeedDbHelper districtDb2 = new FeedDbHelper(this.context);
                String provinceId = (String) context[0];
                AreaLevel level = (AreaLevel) context[1];
                Object cityList = districtDb2.loadAreaMap(sqLiteDatabase,
                        provinceId, level);
                result = cityList;
                break;

            case FriendRelation_Read:
                FriendDao friendDao = new FriendDao(this.context);
                result = friendDao.loadFriends(sqLiteDatabase);

                break;

            case FriendRelation_Wirte:
                FriendDao friendDao2 = new FriendDao(this.context);
                friendDao2.saveFriend(sqLiteDatabase, (Session) context[0]);
                break;

            case FeedRsp_Write:
                FeedReplyDao.insertReplies(sqLiteDatabase, (List) context[0], (String) context[1]);
                break;

            case FeedSmile_Write:
                FeedSmileDao sd = new FeedSmileDao();
                // Expects a List of Ballot in slot 0 and the feed id in slot 1; each ballot is
                // upserted by its owner's label.
                List<Ballot> s = (List<Ballot>) context[0];
                String fid = (String) context[1];

                for (Ballot cp : s) {
                    boolean dp = false;

                    // Stored smiles are reloaded for every incoming ballot, so a ballot inserted
                    // earlier in this loop is seen by later ones: two ballots with owner label "7"
                    // give one insert, then an update of that same row.
                    for (Ballot dcp : FeedSmileDao.loadSmiles(sqLiteDatabase,
                            fid)) {
                        if (dcp.getOwner().getLabel()
                                .equals(cp.getOwner().getLabel())) {

                            dp = true;

                            ContentValues cv = new ContentValues();
                            cv.put("smile",
                                    String.valueOf(cp.getCount()));

                            // Only the smile count is rewritten on a match; nick and headicon of
                            // the existing row stay as first stored.
                            sqLiteDatabase.update("feeds_smile",
                                    cv, "mid=? and fid=?", new String[] {
                                            String.valueOf(cp.getOwner()
                                                    .getLabel()), fid
                                    });

                            cv.clear();
                            break;
                        }
                    }

                    if (!dp) {
                        FeedSmileDao.insertSmile(sqLiteDatabase, fid, cp);
                    }

                }
                break;
            default:
                break;
        }

        // Closed for every case, including those that return a result, so callers never receive an
        // open handle.
        sqLiteDatabase.close();

        return result;
    }

    /**
     * 数据库数据准备,主要是区域信息.
     */
    public void prepareDistrictDatabase() {

        FileOutputStream fos = null;
        // 1 MB read buffer; count holds how many bytes the last read returned, so only that slice
        // is written.
        byte[] buffer = new byte[1024 * 1024];
        int count = 0;
        try {
            String dataBasePath = this.context.getApplicationInfo().dataDir;
            File databaseFilePath = new File(dataBasePath + "/databases");
            if (!databaseFilePath.exists()) {
                Log.d("DBBase", "Create database file dir...");
                databaseFilePath.mkdir();
            }

            File databaseFile = new File(dataBasePath
                    + "/databases/mmb_district.db");
            // An existing file is never overwritten, so a newer asset copy is not picked up once a
            // file is on disk.
            if (!databaseFile.exists()) {
                // 从资源中复制数据库
                InputStream is = this.context.getAssets().open(
                        "mmb_district.db");
                try {
                    fos = new FileOutputStream(databaseFile);
                    try {
                        while ((count = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, count);
                        }
                    } finally {
                        fos.close();
                    }
                } catch (IOException e) {
                    // Deleting the partial file on a failed copy lets the next call retry, since
                    // the exists check would otherwise skip it.
                    databaseFile.delete();
                    throw e;
                } finally {
                    is.close();
                }

                Log.d("DBBase", "copy database end...");
            } else {
                Log.d("DBBase", "database file have exit");
            }
        } catch (IOException e) {
            // Copy failures end here after logging, so the caller gets no signal; later opens of
            // the missing file are what fail.
            e.printStackTrace();
        }
    }
}
