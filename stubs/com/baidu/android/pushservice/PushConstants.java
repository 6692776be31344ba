// Stand-in for the Baidu push SDK's constants: only the login type the app passes to startWork.
package com.baidu.android.pushservice;

public final class PushConstants {
    public static final int LOGIN_TYPE_API_KEY = 0;
}
