package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.prinezo.api.ApiClient;
import com.prinezo.database.FriendDao;
import com.prinezo.database.NoticeDao;
import com.prinezo.database.SmsDao;
import com.prinezo.feed.Badge;
import com.prinezo.feed.Message2;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.SoundManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {
	private static String TAG = PushMessageReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {

		// The three action checks are separate ifs, so each intent is tested against all of them;
		// only one can match because the action strings differ.
		if(intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")){
			String message=intent.getExtras().getString("message_string");
			// An absent or blank payload is ignored and gets no acknowledgement.
			if (message==null || message.trim().length()==0) {
				return;
			}

			try {

				JSONObject messageObject = new JSONObject(message);
				String alert=messageObject.optString("alert");
				String text=messageObject.optString("a");
				String n = messageObject.optString("n");
				String mi = messageObject.optString("mi");
				String mid = messageObject.optString("mid");
				String mn = messageObject.optString("mn");

				// The target ends at the first "/" (e.g. le://) or "&" (fd://, fg://, fr://).
				String target = text.split("//")[1].split("[/&]")[0];
				String messageId = text.split("&")[1];
				// A message addressed to a user other than the logged-in "mid" is rejected with
				// the ack "<id>;0", and nothing is stored.
				if(!target.equals(com.baidu.android.common.util.ApiUtils.getLoginPref(context, "mid"))){
					PushMessageNoopTask noopTask = new PushMessageNoopTask(this, context);
					// 放弃
					String ack = messageId + ";0";
					new ApiClient(context).notifWrong(com.baidu.android.common.util.ApiUtils.getLoginPref(context, "token"), ack, noopTask);
					return;
				}

				Badge badge = new Badge();
				badge.setLabel(mid);
				badge.setTag(mi);
				badge.setNote(mn);

				Message2 msg = new Message2();
				// A non-numeric id throws NumberFormatException here, which drops the message
				// without any acknowledgement.
				msg.setCount(Integer.valueOf(messageId));
				msg.setText(text);
				msg.setSender(alert);
				msg.setBadge(badge);
				msg.setTarget(target);

				String dateStr = messageObject.optString("datetime");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				String datetime = dateStr;
				// Times in "yyyy-MM-dd HH:mm:ss" are cut to minute precision. A missing datetime
				// uses the current time, and one that cannot be parsed is kept as received.
				if (dateStr.equals("")) {
					datetime = sdf.format(new Date());
				} else {
					try {
						datetime = sdf.format(AppUtils.parseDate("yyyy-MM-dd HH:mm:ss", dateStr));
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
				}
				msg.setChannel(datetime);

				msg.setSubject("1");

				if (text.startsWith("lc://") || text.startsWith("nc://")) {
					// 忽略
					return;
				}

				ArrayList<Message2> messages = new ArrayList<>();
				messages.add(msg);

				StringBuilder ackIds = new StringBuilder();

				if (messages.size() == 0) {
					return;
				}

				// The ack string joins "<id>;0" entries with "||"; ids 42 and 43 would give
				// "42;0||43;0".
				String id = messages.get(0).getText().split("&")[1];
				ackIds.append(id).append(";0");

				for (int i = 1; i < messages.size(); i++) {
					String id2 = messages.get(i).getText().split("&")[1];
					ackIds.append("||").append(id2).append(";0");
				}

				// le://
				if (text.startsWith("le://")) {
					// Letter pushes are not stored as notices here. Instead, the client asks for
					// letters after the highest local SMS id, and PushNewMessageTask receives the
					// parsed messages.
					SmsDao smsDao = new SmsDao(context);
					int lastSmsId = smsDao.getLastSmsId();
					String _lastSmsId = String.valueOf(lastSmsId) ;
					new ApiClient(context).recvLetter(com.baidu.android.common.util.ApiUtils.getLoginPref(context, "token"), _lastSmsId, new PushNewMessageTask(this, context, context, messages));
				} else {
					// fg://
					if (text.startsWith("fg://")) {
						String friendName = msg.getBadge().getLabel();
						AppUtils.sendTokenRequest(context, friendName);
						Intent refreshIntent = new Intent("com.prinezo.friend.change");
						LocalBroadcastManager.getInstance(context).sendBroadcast(refreshIntent);
					}

					//fd://
					// 删除好友
					if (text.startsWith("fd://")) {
						String friendName = msg.getBadge().getLabel();

						FriendDao friendDao = new FriendDao(context);
						friendDao.deleteFriend(friendName);

						Intent refreshIntent = new Intent("com.prinezo.friend.change");
						LocalBroadcastManager.getInstance(context).sendBroadcast(refreshIntent);
					}

					// insert to db
					NoticeDao noticeDao = new NoticeDao(context);
					noticeDao.saveNotices(messages);

					// refresh gui
					Intent tabNoticeIntent = new Intent("com.prinezo.broadcast_notice_service_notice_new");
					LocalBroadcastManager.getInstance(context).sendBroadcast(tabNoticeIntent);

					Intent tabAllIntent = new Intent("com.prinezo.broadcast_notice_service_all_new");
					LocalBroadcastManager.getInstance(context).sendBroadcast(tabAllIntent);

					// show notifications
					showNotifications(context, messages);
				}

				// ack to server
				ApiClient client = new ApiClient(context);
				PushMessageIdleTask idleTask = new PushMessageIdleTask(this, context);
				client.handleNotif(com.baidu.android.common.util.ApiUtils.getLoginPref(context, "token"), ackIds.toString(), idleTask);
			} catch (JSONException | ArrayIndexOutOfBoundsException | NumberFormatException e) {
				e.printStackTrace();
			}
		}

		if(intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")){
			String method=intent.getStringExtra("method");
			int error=intent.getIntExtra("error_msg", 0);
			// The content extra holds JSON whose response_params field is itself a JSON string, so
			// it is parsed twice. Only user_id is sent on, through ApiClient.push.
			String response = new String(intent.getByteArrayExtra("content"));
			try {
				JSONObject responseObject = new JSONObject(response);
				String paramsString = responseObject.optString("response_params");
				JSONObject paramsObject = new JSONObject(paramsString);
				String appid = paramsObject.optString("appid");
				String channelid = paramsObject.optString("channel_id");
				String userid = paramsObject.optString("user_id");

				String requestid = responseObject.optString("request_id");

				PushMessageCallbackTask callbackTask = new PushMessageCallbackTask(this, context);

				ApiClient apiClient = new ApiClient(context);
				apiClient.push(userid, callbackTask);
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		// Notification clicks are only logged.
		if(intent.getAction().equals("com.baidu.android.pushservice.action.notification.CLICK")){
			Log.d(TAG, "intent="+intent.toUri(0));

		}

	}



	/**
	 * When the app is in the background, one system notification is shown per message, with the
	 * sender as its text; tapping it opens Tab once MyApplication.ready is set, and BootActivity
	 * before that. In the foreground a single sound plays however many messages arrived.
	 */
	public static void showNotifications(Context context, ArrayList<Message2> messages) {

		boolean inBackground = AppUtils.isAppInBackground(context);
		if (inBackground) {
			String appName =  context.getResources().getString(R.string.app_name);
			// 在后台，通知
			for (Message2 msg : messages) {
				MyApplication myApplication = (MyApplication)context.getApplicationContext();
				if (myApplication.ready) {
					AppUtils.showNotification(context, appName, msg.getSender(), Tab.class);
				} else {
					AppUtils.showNotification(context, appName, msg.getSender(), BootActivity.class);
				}
			}
		} else {
			// 在前台，播放声音
			SoundManager.getInstance().playSound(1);
		}

	}

}
