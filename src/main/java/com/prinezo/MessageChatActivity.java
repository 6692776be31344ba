/*
 * One-to-one chat screen with the user given by the "mid" extra. It loads the stored conversation
 * from SmsDao, marks it read and shows it through NewsListAdapter. SendMessageClickListener drives
 * sendMessage, which posts through ApiClient with a SendSmsTask callback. While the screen is
 * open, an SmsReceiver listens on the local new-message broadcast; on destroy it is removed and
 * the new-message and all-new broadcasts are sent. Picked images go through uploadAndSend, which
 * shows a progress dialog and hands the file to the upload call with an UploadCallback.
 */
package com.prinezo;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.d.e;
import com.prinezo.api.ApiClient;
import com.prinezo.database.SmsDao;
import com.prinezo.decoder.PhotoManager;

import java.util.ArrayList;
import java.util.List;

public class MessageChatActivity extends SelectImageActivity {

	private TextView titleText;
	// contact name
	private String nickName;
	String targetUserId;
	ListView messageList;

	SmsDao messageStore;
	/**
	 * Replaced in onCreate by the list SmsDao returns; the adapter is built on that same list
	 * object.
	 */
	List messages = new ArrayList();

	NewsListAdapter chatAdapter;
	BroadcastReceiver messageReceiver;
	EditText messageInput;
	private ImageView emojiButton;
	private Button sendButton;
	private int[] locationArr = new int[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.a.a_2.b();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message_chat);
		messageStore = new SmsDao(this);
		Intent intent = this.getIntent();
		targetUserId = intent.getStringExtra("mid");
		nickName = intent.getStringExtra("nick");
		messages.clear();
		messages = messageStore.getConversation(targetUserId); // read history
																// conversation
		messageStore.markAsRead(targetUserId);

		titleText = (TextView) findViewById(R.id.tv_title);
		// hide title bar right button
		Button button = (Button) findViewById(R.id.btn_title_right);
		button.setVisibility(View.GONE);
		button = (Button) findViewById(R.id.btn_title_left);
		button.setVisibility(View.VISIBLE);
		// change to close
		button.setText(R.string.title_close);
		button.setOnClickListener(new FinishClickListener(this));

		// message_chat_title is a format string that takes the nickname; a null nick prints as
		// "null".
		titleText.setText(String.format(this.getResources().getString(
				R.string.message_chat_title), nickName));
		// This overrides the close text set above. The button keeps FinishClickListener.
		button.setText(R.string.btn_back);

		messageList = (ListView) findViewById(R.id.list_msg); // message list
		chatAdapter = new NewsListAdapter(this, messages);
		messageList.setAdapter(chatAdapter);
		// For an empty conversation the index passed is -1.
		messageList.setSelection(messages.size() - 1); // scroll to last

		emojiButton = (ImageView) findViewById(R.id.emojiSwitcher);
		sendButton = (Button) findViewById(R.id.btn_send);
		messageInput = (EditText) findViewById(R.id.et_sendmessage);
		sendButton.setOnClickListener(sendClickListener);

		// Registered on the local bus only, so it hears only LocalBroadcastManager broadcasts from
		// inside this app, and it has to be unregistered in onDestroy.
		messageReceiver = new SmsReceiver(this);
		LocalBroadcastManager.getInstance(this)
				.registerReceiver(
						messageReceiver,
						new IntentFilter(
								"com.prinezo.broadcast_notice_service_sms_new"));

		// image picker
		emojiButton.setOnClickListener(new ImagePickClickListener(this));

	}

	/**
	 * Set at construction, before onCreate attaches it to sendButton.
	 */
	private View.OnClickListener sendClickListener = new SendMessageClickListener(
			this);

	/**
	 * 发送一条消息给当前会话的联系人
	 * 
	 * @param content
	 * @param attachment
	 */
	public void sendMessage(String content, String attachment) {
		// Reads the stored "token" login preference on every send and passes it with targetUserId.
		// Content and attachment go through unchanged.
		SendSmsTask dialogCallback = new SendSmsTask(this, this, true,
				"提示", "正在发送", true);
		ApiClient client = new ApiClient(this);
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		client.sendLetter(token, targetUserId, content, attachment, dialogCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering first keeps this screen's own SmsReceiver from getting the new-message
		// broadcast sent next. Receivers still registered for either action receive both
		// broadcasts, including the one MessageMainActivity registers for new messages.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
		Intent intent = new Intent("com.prinezo.broadcast_notice_service_sms_new");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		Intent all_intent = new Intent(
				"com.prinezo.broadcast_notice_service_all_new");
		LocalBroadcastManager.getInstance(this).sendBroadcast(all_intent);
	}

	/**
	 * 确保日志记录
	 */
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	/**
	 * 确保日志记录
	 */
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

	@Override
	public void onPhotoSelected(String imagePath) {

	}

	@Override
	public void uploadAndSend(Uri data, com.upload.io.UploadExtra result) {
		// prepare cache file path
		String imagePath = PhotoManager.buildPhotoPath(this, locationArr);
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "qiniu");
		// Indeterminate and not cancelable. UploadCallback receives it, and nothing else here
		// keeps a reference to close it.
		final ProgressDialog dialog = ProgressDialog.show(this, "提示", "正在上传",
				true, false);
		dialog.show();
		e.a(this, token, PhotoManager.appName,
				imagePath, data, result, new UploadCallback(this, dialog,
						imagePath));

	}

}
