package com.prinezo;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinezo.image.ImageLoader;
import com.prinezo.database.DatabaseManager;
import com.prinezo.database.DatabaseOpenHelper;

import java.util.Objects;
import java.util.Timer;

/**
 * 初始化数据库的线程类。
 * <p/>
 *
 */
final class DbInitThread extends Thread {
    /**
     * 当前类关联的活动。
     */
    BootActivity activity;

    /**
     * 建立一个新的线程对象。
     *
     * @param activity 当前活动。
     */
    DbInitThread(final BootActivity activity) {
        // Held so run() can read preferences from it and set its timer, whose task later posts to
        // its handler.
        this.activity = activity;
    }

    /**
     * 父类的覆写方法。
     */
    @Override
    public final void run() {
        // 读取系统设置信息。
        final SharedPreferences sysInit = activity.getSharedPreferences("sysinit", Context.MODE_PRIVATE);
        // 检查是否已进行了初始化操作。
        if (!sysInit.getBoolean("isinit", false)) {
            // 建立数据库管理器。
            final DatabaseManager cache = new DatabaseManager((MyApplication) activity.getApplicationContext());
            // 初始化地区数据库。
            cache.prepareDistrictDatabase();
            // 初始化mmb.db数据库。
            final DatabaseOpenHelper helper = new DatabaseOpenHelper(Objects.requireNonNull(cache),
                    (MyApplication) activity.getApplicationContext(), "mmb.db", null, 1);
            // Opening writable makes the helper create mmb.db at version 1. The isinit flag is
            // committed only after this, so a step that throws is tried again at the next start.
            helper.getWritableDatabase();   // 初始化更新。
            // Closed at once because only the creation side effect is needed; the 2000 ms splash
            // delay starts only after this setup finishes.
            helper.close();
            // 保存为已初始化过的状态。
            sysInit.edit().putBoolean("isinit", true).commit();
        }
        // 单例的加载器。
        ImageLoader.getInstance().init(activity);
        // 初始化定时器对象。
        activity.timer = new Timer();
        // 执行定时器任务。
        activity.timer.schedule(new SplashTimerTask(this), 2000L);
    }
}
