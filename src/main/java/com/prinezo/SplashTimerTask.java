/*
 * Runs once after the 2000 ms delay set by DbInitThread and posts message 0 to the boot activity's
 * handler instead of acting on the timer thread.
 */
package com.prinezo;

import android.os.Message;

import java.util.TimerTask;

/**
 * 欢迎页延时的计时器类。
 * <p/>
 *
 */
final class SplashTimerTask extends TimerTask {
    /**
     * 当前计时器绑定的线程对象。
     */
    private DbInitThread owner;

    /**
     * 建构引导计时器。
     *
     * @param owner 消息绑定的线程对象。
     */
    SplashTimerTask(final DbInitThread owner) {
        this.owner = owner;
    }

    /**
     * 覆写父类的run方法。
     */
    @Override
    public final void run() {
        // 发送消息到主线程执行。
        final Message message = new Message();
        message.what = 0;
        // Sending through the handler moves the work off the Timer's background thread.
        owner.activity.handler.sendMessage(message);
    }
}
