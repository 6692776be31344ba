// Stand-in for the Baidu push SDK's PushManager: starting and stopping push work do nothing.
package com.baidu.android.pushservice;

import android.content.Context;

public final class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {}

    /** stopWork */
    public static void a(Context context) {}
}
