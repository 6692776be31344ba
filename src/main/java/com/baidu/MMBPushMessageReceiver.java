/*
 * Handles push callbacks. On bind, it reports the push user id and device id to the server through
 * ApiClient and records the bind flag with Utils. On each pass-through message, it parses a JSON
 * payload and checks the target against the logged-in mother's id. It then acknowledges or reports
 * the push, and either fetches new letters or stores a Notice and broadcasts. The DataHelper field
 * is fetched lazily on the first message and released on a successful unbind, so onMessage and
 * onUnbind share it. Tag and notification-click callbacks do nothing more than log or parse.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.prinezo.MessageWindowActivity;
import com.prinezo.account.AccountManager;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.params.RequestParams;
import com.prinezo.counter.NotificationCounter;
import com.prinezo.util.AppUtils;
import com.prinezo.pojo.Message;
import com.prinezo.pojo.Notice;
import com.prinezo.sqlite.DataHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver
 */
public class MMBPushMessageReceiver extends FrontiaPushMessageReceiver {
    /** TAG to Log */
    public static final String LOG_TAG = MMBPushMessageReceiver.class
            .getSimpleName();

    /**
     * One client per receiver instance. Every server call here (bind report, acknowledge,
     * wrong-target report, letter fetch) goes through it with a callback object that receives this
     * receiver.
     */
    private ApiClient apiClient = new ApiClient();

    /**
     * 绑定请求完成后的回调，把userId作为pushID上报给服务器。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示绑定成功
     * @param appid     appid
     * @param userId    绑定得到的userId
     * @param channelId 绑定得到的channelId
     * @param requestId 本次请求的id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                         String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;

        String deviceID = AppUtils.getDeviceId(context);
        RequestParams params = new RequestParams();
        // The push id is sent even when errorCode is non-zero; only the local bind flag below
        // waits for success.
        params.put("pushID", userId);
        params.put("deviceID", deviceID);

        // encodeStr is built from the same device id and push user id sent as plain parameters, so
        // all three must stay in step.
        String encode = AppUtils.encode(deviceID, userId);
        params.put("encodeStr", encode);

        apiClient.request(context, ApiAction.MMB_PUSH, params, new PushBindCallback(this, context, false));

        Log.d(LOG_TAG, responseString);

        // 绑定成功，设置绑定标志
        if (errorCode == 0) {
            Utils.setBind(context, true);
        }

    }

    /**
     * Null until the first onMessage fetches it from OpenHelperManager. onUnbind releases it and
     * sets it back to null, so the next message fetches it again.
     */
    DataHelper dataHelper = null;

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message,String customContentString) {

        String messageString = "透传消息 message=\"" + message + "\" customContentString=" + customContentString;
        Log.e(LOG_TAG, messageString);
        // The helper is fetched once and reused for later messages handled by this receiver
        // instance.
        if (dataHelper == null) {
            dataHelper = OpenHelperManager.getHelper(context, DataHelper.class);
        }
        try {
            // message must be a JSON object. Key "a" holds the action string that decides
            // everything below, while "alert", "mi", "mn" and "mid" only fill the stored Notice.
            JSONObject json = new JSONObject(message);
            String action = json.optString("a");
            String alert = json.optString("alert");
            String avatar = json.optString("mi");
            int mid = json.optInt("mid");
            String nick = json.optString("mn");
            String tp = action.split("//")[1].split("/")[0];
            String target_id = tp + "";
            if (action.startsWith("fd://") || action.startsWith("fg://") || action.startsWith("fr://")) {
                target_id = action.split("//")[1].split("&")[0] + "";
            }

            // The push id is the text after the first "&"; both examples above give "45". An
            // action with no "//" or no "&" throws ArrayIndexOutOfBoundsException, which the catch
            // below handles, so nothing is acknowledged or stored.
            String push_id = action.split("&")[1];
            // getMother() must return a logged-in account here; otherwise the call throws and the
            // catch ends handling.
            String sid = AccountManager.getInstance().getMother().getId();
            // A push whose target differs from the logged-in id is reported and dropped. A
            // matching one is acknowledged to the server before any scheme-specific work.
            if (!target_id.equals(sid)) {
                reportWrongNotification(context, push_id);
                return;
            } else {
                handleNotification(context, push_id);
            }
            if (action.startsWith("lc://") || action.startsWith("nc://")) {
                return;
            } else if (action.startsWith("le://")) {
                // Scans every stored Message for the highest message id (0 when the table is
                // empty) and asks the server only for letters after it. The callback handles the
                // reply, and no Notice is stored for this scheme.
                int messageId=0;
                for (Message messages : dataHelper.getMessageDao().queryForAll()) {
                    if (messages.getMessageId() > messageId)
                        messageId = messages.getMessageId();
                }
                RequestParams params=new RequestParams();
                params.put("lastLetterID", String.valueOf(messageId));
                apiClient.request(context, ApiAction.MMB_RECVLETTER, params, new ReceiveLetterCallback(this, context, false, sid, context));
                return;
            }else{
                // Friend schemes broadcast FRIEND_CHANGE and then fall through to be stored as a
                // Notice like any other scheme.
                if (action.startsWith("fg://")) {
                    sendFriendChangeBroadcast(context);
                }
                if (action.startsWith("fd://")) {
                    sendFriendChangeBroadcast(context);
                }
            }
            Notice notice = new Notice();
            // Integer.valueOf throws NumberFormatException if the push id is not numeric, for
            // example when more text follows it; the Notice is then neither created nor counted.
            notice.setPush_id(Integer.valueOf(push_id));
            notice.setAction(action);
            notice.setAvatar(avatar);
            notice.setMid(mid);
            notice.setDateTime(AppUtils.getCurrentDateTime());
            notice.setDesc(alert);
            notice.setNick(nick);
            notice.setTarget_id(target_id);
            notice.setIsRead(1);
            // The counter and the NEW_NOTIFICATION broadcast come only after the row is created,
            // so a failed insert leaves both unchanged.
            dataHelper.getNoticeDao().create(notice);
            NotificationCounter.getInstance().add(1);
            sendNewNotificationBroadcast(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These broadcasts carry only a bare action string with no extras, so receivers learn just
     * that something changed.
     */
    public void sendFriendChangeBroadcast(Context context) {
        Intent it = new Intent("FRIEND_CHANGE");
        context.sendBroadcast(it);
    }

    public void sendNewNotificationBroadcast(Context context) {
        Intent it = new Intent("NEW_NOTIFICATION");
        context.sendBroadcast(it);
    }

    public void sendNewMessageBroadcast(Context context) {
        Intent it = new Intent("NEW_MESSAGE");
        context.sendBroadcast(it);
    }

    /**
     * Inserts each message with isRead 0 when MessageWindowActivity.targetId equals the message's
     * target, and 1 otherwise, including when targetId is null. A SQLException on one message is
     * printed and the loop goes on with the rest.
     */
    public void saveMessages(Context context, DataHelper h, ArrayList<Message> inbox) {
        for (Message message : inbox) {
            try {
                boolean isInTargetWindow = false;
                if (MessageWindowActivity.targetId != null) {
                    isInTargetWindow = MessageWindowActivity.targetId.equals(message.getTargetId());
                }
                if (isInTargetWindow) {
                    message.setIsRead(0);
                } else {
                    message.setIsRead(1);
                }
                h.getMessageDao().create(message);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acknowledges a push: notifyID is the push id with ";0" appended ("45" becomes "45;0"), and
     * encodeStr is built from the device id and the stored account password.
     */
    public void handleNotification(Context context, String push_id) {
        String pswd = AccountManager.getInstance().getPassword();
        String deviceID = AppUtils.getDeviceId(context);
        String encode = AppUtils.encode(deviceID, pswd);
        String notifyID = push_id + ";0";
        RequestParams params = new RequestParams();
        params.put("encodeStr", encode);
        params.put("deviceID", deviceID);
        params.put("notifyID", notifyID);
        apiClient.request(context, ApiAction.MMB_HANDLENOTIF, params, new HandleNotificationCallback(this, context, false));
    }

    /**
     * Sends the same parameters as handleNotification, but to the wrong-notification action, for a
     * push whose target did not match the logged-in account.
     */
    public void reportWrongNotification(Context context, String push_id) {
        String pswd = AccountManager.getInstance().getPassword();
        String deviceID = AppUtils.getDeviceId(context);
        String encode = AppUtils.encode(deviceID, pswd);
        String notifyID = push_id + ";0";
        RequestParams params = new RequestParams();
        params.put("encodeStr", encode);
        params.put("deviceID", deviceID);
        params.put("notifyID", notifyID);
        apiClient.request(context, ApiAction.MMB_NOTIFWRONG, params, new WrongNotificationCallback(this, context, false));
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(LOG_TAG, notifyString);

        // 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
        if (customContentString != null && !TextUtils.isEmpty(customContentString)) {
            JSONObject customJson;
            try {

                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSetTags(Context context, int errorCode,
                         List<String> sucessTags, List<String> failTags, String requestId) {
        // Tag operations only log their outcome; nothing is stored or retried.
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(LOG_TAG, responseString);
    }

    @Override
    public void onDelTags(Context context, int errorCode,
                         List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(LOG_TAG, responseString);
    }

    @Override
    public void onListTags(Context context, int errorCode,
                         List<String> sucessTags, String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + sucessTags;
        Log.d(LOG_TAG, responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(LOG_TAG, responseString);

        // 解绑定成功，设置未绑定标志
        if (errorCode == 0) {
            Utils.setBind(context, false);
            if (dataHelper != null) {
                OpenHelperManager.releaseHelper();
                dataHelper = null;
            }
        }
    }

}
