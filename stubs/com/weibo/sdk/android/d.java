// Stand-in for the Sina Weibo SDK client (obfuscated name): authorize hands the listener a
// made-up uid and token at once; nothing is contacted.
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;

public final class d {
    /** getInstance(appKey, redirectUrl) */
    public static d a(String appKey, String redirectUrl) {
        return new d();
    }

    /** authorize */
    public void a(Context context, f listener) {
        Bundle values = new Bundle();
        values.putString("uid", "1000000001");
        values.putString("access_token", "weibo_token_" + System.currentTimeMillis());
        values.putString("expires_in", "7776000");
        listener.a(values);
    }
}
