/*
 * Keeps one QQ SDK client and one manager for login and sharing. getInstance creates both on the
 * first call only, so contexts passed later are ignored. login either opens ShareInfoDialog, whose
 * result flows through TencentLoginUiListener and TencentLoginTask into extras and handler, or
 * logs in through TencentAuthListener. loginForCallback logs in for a QqLoginCallback instead.
 */
package com.prinezo.decoder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.prinezo.QqLoginCallback;
import com.prinezo.ShareInfoDialog;

/**
 * 腾讯QQ登录及分享辅助类，单例模式 .
 * 
 */
public final class TencentManager {

    private static TencentManager instance;

    public static com.tencent.tauth.Tencent tencentClient;

    /**
     * Set by TencentLoginUiListener before the share thread reads it.
     */
    Bundle extras;

    public static TencentManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentManager();
            tencentClient = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
        return instance;
    }

    /**
     * Created with the manager, so it binds to the looper of the thread that first calls
     * getInstance; TencentLoginTask posts to it.
     */
    Handler handler = new TencentHandler(this);

    /**
     * When isSessionValid() returns true, the share dialog opens. Otherwise login starts, and
     * TencentAuthListener calls this method again after it saves the auth.
     */
    public void login(Activity activity, Bundle bundle) {
        if (tencentClient != null && tencentClient.isSessionValid()) {
            new ShareInfoDialog(activity, bundle, new TencentLoginUiListener(
                    this, activity)).show();
        } else {
            if (!tencentClient.isSessionValid()) {
                tencentClient
                        .login(activity, "all", new TencentAuthListener(this,
                                activity, bundle));
            } else {
                tencentClient.logout(activity);
            }
        }
    }

    public void loginForCallback(Activity activity, QqLoginCallback callback) {
        // Logs in with TencentLoginListener when no session is valid. With a valid session it only
        // logs out, and the callback is not called.
        if (!tencentClient.isSessionValid()) {
            tencentClient.login(activity, "all", new TencentLoginListener(this,
                    activity, callback));
        } else {
            tencentClient.logout(activity);
        }
    }
}
