// Stand-in for the QQ open SDK client (Tencent): login hands the listener a made-up openid and
// token at once and marks the session valid; nothing is contacted.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class Tencent {
    private boolean sessionValid;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public void login(Activity activity, String scope, c listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("openid", "qq_openid_0001");
            result.put("access_token", "qq_token_" + System.currentTimeMillis());
            result.put("expires_in", "7776000");
        } catch (JSONException e) {
        }
        sessionValid = true;
        listener.a(result);
    }

    public void logout(Context context) {
        sessionValid = false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void shareToQQ(Activity activity, Bundle params, c listener) {
        listener.a(new JSONObject());
    }
}
