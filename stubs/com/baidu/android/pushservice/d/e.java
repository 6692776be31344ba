// Stand-in for the cloud-upload SDK's putFile (obfuscated name, also spelled com.b.c.a_2.a; not part
// of push): POSTs the file as multipart (token, key, file) to the backend stand-in, which stores it
// under the key and serves it back by GET. The callback runs on the main thread.
package com.baidu.android.pushservice.d;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.upload.io.UploadExtra;
import com.worker.task.BackgroundTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class e {
    public static final String UPLOAD_URL = "http://www.api.example/upload";

    /** The backend stand-in keeps one store, so the bucket is not sent. */
    public static void a(final Context context, final String token, String bucket, final String key,
            final Uri file, final UploadExtra extra, final BackgroundTask callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                boolean done = false;
                try {
                    InputStream in = context.getContentResolver().openInputStream(file);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1;) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    String mimeType = extra != null && extra.mimeType != null ? extra.mimeType
                            : "application/octet-stream";
                    Charset utf8 = Charset.forName("UTF-8");
                    MultipartEntity entity = new MultipartEntity();
                    entity.addPart("token", new StringBody(String.valueOf(token), utf8));
                    entity.addPart("key", new StringBody(key, utf8));
                    entity.addPart("file", new ByteArrayBody(bytes.toByteArray(), mimeType, key));
                    HttpPost post = new HttpPost(UPLOAD_URL);
                    post.setEntity(entity);
                    HttpResponse response = new DefaultHttpClient().execute(post);
                    done = response.getStatusLine().getStatusCode() == 200;
                } catch (Exception ex) {
                    done = false;
                }
                final boolean ok = done;
                main.post(new Runnable() {
                    public void run() {
                        if (ok) {
                            callback.doWork();
                        } else {
                            callback.onFinish();
                        }
                    }
                });
            }
        }).start();
    }
}
