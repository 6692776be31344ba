// Stand-in for the Umeng analytics agent (obfuscated name): every call is a no-op, nothing is sent.
package com.umeng.a;

import android.content.Context;

public final class a_2 {
    public static void a() {}

    public static void b() {}

    /** onPause */
    public static void a(Context context) {}

    /** onResume */
    public static void b(Context context) {}

    /** onEvent */
    public static void a(Context context, String event) {}
}
