/*
 * Keeps one weibo client and the last authorized session. When loggedIn is set, share posts
 * through ApiClient.feedWeibo right away. Otherwise it hands the text to a WeiboShareListener,
 * which fills the session and posts once its Bundle method runs. login fills the session through
 * WeiboLoginListener.
 */
package com.prinezo.decoder;

import android.content.Context;

import com.prinezo.SinaLoginCallback;
import com.prinezo.api.ApiClient;
import com.prinezo.feed.UserProfile;

/**
 * 新浪微博分享辅助类，使用单例模式 .
 * 
 */
public final class WeiboShare {

    private static WeiboShare micro;

    private static com.weibo.sdk.android.d weiboClient;

    /**
     * Both listeners store the access token in phone and the uid in name.
     */
    UserProfile session;

    boolean loggedIn = false;

    public static WeiboShare getInstance() {
        if (micro == null) {
            micro = new WeiboShare();
            weiboClient = com.weibo.sdk.android.d.a("YOUR_WEIBO_APP_KEY", "http://weibo-redirect.example/callback");
        }
        return micro;
    }

    public void share(final Context context, String s, final String se) {
        if (loggedIn) {
            ApiClient requester = new ApiClient(context);
            requester.feedWeibo(session.getPhone(), s, session.getName(), "2",
                    se, new WeiboShareCallback(this, context, true, "提示",
                            " 正在分享...", true, context));
        } else {
            weiboClient.a(context, new WeiboShareListener(this, context, s, se));
        }
    }

    public void login(final Context context, final SinaLoginCallback listener) {
        weiboClient.a(context, new WeiboLoginListener(this, listener));
    }

}
