// Stand-in for the Baidu push SDK's PushManager. startWork binds this install: it answers with the RECEIVE
// broadcast of the bind (its push user id, which the app registers with its server), then, until stopWork (or the
// next startWork), fetches the pushes that the backend stand-in queued for that id (POST pushmessages) and delivers
// each as a MESSAGE broadcast (extra message_string), as the push service does.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PushManager {
    public static final String PUSH_URL = "http://www.api.example/pushmessages";
    /** Milliseconds between two fetches. */
    static final int INTERVAL = 300;

    private static volatile Thread worker;

    /**
     * loginType is ignored in this stub, which always binds as if with an API key; the Baidu SDK
     * also accepts an access token as the login type.
     */
    public static synchronized void startWork(Context context, int loginType, String apiKey) {
        a(context);
        final Context app = context.getApplicationContext();
        // The push user id of this install, made on the first bind.
        SharedPreferences prefs = app.getSharedPreferences("pushservice", Context.MODE_PRIVATE);
        // Here channel_id and user_id are the same locally made value, while the push service
        // assigns both ids on the bind.
        final String userId = prefs.getString("user_id", UUID.randomUUID().toString().replace("-", ""));
        prefs.edit().putString("user_id", userId).commit();
        try {
            JSONObject params = new JSONObject().put("appid", String.valueOf(apiKey)).put("channel_id", userId)
                    .put("user_id", userId);
            String content = new JSONObject().put("request_id", UUID.randomUUID().toString())
                    .put("response_params", params).toString();
            // The bind is always reported as succeeded here (error_msg 0), whereas the push
            // service can answer a bind with a nonzero error code.
            app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.RECEIVE")
                    .setPackage(app.getPackageName()).putExtra("method", "method_bind").putExtra("error_msg", 0)
                    .putExtra("content", content.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Handler main = new Handler(Looper.getMainLooper());
        worker = new Thread("push stand-in") {
            public void run() {
                while (worker == this) {
                    try {
                        JSONArray messages = new JSONObject(fetch(userId)).getJSONArray("messages");
                        for (int i = 0; i < messages.length(); i++) {
                            final String message = messages.getString(i);
                            main.post(new Runnable() {
                                public void run() {
                                    app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE")
                                            .setPackage(app.getPackageName()).putExtra("message_string", message));
                                }
                            });
                        }
                        Thread.sleep(INTERVAL);
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        try {
                            Thread.sleep(INTERVAL);
                        } catch (InterruptedException stop) {
                            return;
                        }
                    }
                }
            }
        };
        worker.setDaemon(true);
        worker.start();
    }

    /** stopWork */
    public static synchronized void a(Context context) {
        Thread stopped = worker;
        worker = null;
        if (stopped != null) {
            stopped.interrupt();
        }
    }

    private static String fetch(String userId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(PUSH_URL).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(("pushID=" + URLEncoder.encode(userId, "UTF-8")).getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;) {
            body.write(buffer, 0, n);
        }
        in.close();
        return body.toString("UTF-8");
    }
}
