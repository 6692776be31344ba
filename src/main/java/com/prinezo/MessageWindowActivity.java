/*
 * Shows one private-message conversation, chosen by the "targetId" intent extra, from the local
 * message table, and sends new letters through the API client. onCreate marks that conversation
 * read, registers a receiver for "NEW_MESSAGE", then loads the list through onRefresh, which
 * re-queries, sorts and scrolls to the end. The static targetId names the conversation in the
 * foreground, while conversationId keeps this instance's own copy so onResume can restore it and
 * onDestroy can clear it. Images go through the SelectImageActivity overrides setImageTarget and
 * uploadImage, with UploadCallback receiving the upload result and the progress dialog.
 */
package com.prinezo;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.b.c.b;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.prinezo.account.AccountManager;
import com.prinezo.adapter.MessageAdapter;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.request.RequestParams;
import com.prinezo.pojo.Message;
import com.prinezo.pojo.MessageComparator3;
import com.prinezo.pojo.Mother;
import com.prinezo.sqlite.DataHelper;
import com.prinezo.util.AppUtils;
import com.prinezo.view.xlistview.water.XListView;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageWindowActivity extends SelectImageActivity implements View.OnClickListener, XListView.OnRefreshListener {

	LinearLayout leftButtonParent, rightButtonParent, bottomBar;
	ImageView leftButton, rightButton;
	TextView titleView;
	XListView listView;
	EditText inputEdit;
	MessageAdapter adapter;
	Mother mother;
	Mother targetMother;
	/**
	 * Static, so it is shared by every instance. It is set from the "targetId" extra in onCreate,
	 * restored in onResume, and reset to null in onDestroy only by the instance it belongs to.
	 */
	public static String targetId;
	/**
	 * Per-instance copy of the conversation id, set once in onCreate; it keys every query and
	 * update here and is the receiver id in sendLetter.
	 */
	private String conversationId;
	List<Message> messages = new ArrayList<Message>();
	DataHelper dataHelper = null;

	ApiClient apiClient;
	/**
	 * Created with this activity at construction; registered in onCreate and unregistered in
	 * onDestroy, so those two calls must stay paired.
	 */
	BroadcastReceiver newMessageReceiver = new NewMessageReceiver(this);

	/**
	 * Stored by setImageTarget and passed unchanged to the upload call in uploadImage, so both
	 * stay null until setImageTarget has run.
	 */
	Uri uploadUri;
	b uploadTarget;

	/**
	 * Flags the whole conversation as read in one UPDATE on rows whose targetId column equals
	 * conversationId; a SQLException is only printed and leaves the flags as they were.
	 */
	public void markMessagesRead(){
		try {

			UpdateBuilder<Message, Integer> updateBuilder = dataHelper.getMessageDao().updateBuilder();
			Where<Message, Integer> where = dataHelper.getMessageDao().queryBuilder().where();
			where.eq("targetId", conversationId);
			// isRead 0 marks the conversation as read
			updateBuilder.updateColumnValue("isRead", 0);
			// Without this where clause the update would cover every stored message, not just this
			// conversation.
			updateBuilder.setWhere(where);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_window);
		// Must be released exactly once, which onDestroy does through
		// OpenHelperManager.releaseHelper.
		dataHelper = OpenHelperManager.getHelper(this, DataHelper.class);
		mother = AccountManager.getInstance().getCurrentMother();	
		IntentFilter filter = new IntentFilter();
		filter.addAction("NEW_MESSAGE");
		registerReceiver(newMessageReceiver, filter);
		apiClient = new ApiClient();
		Intent intent = getIntent();
		targetId = intent.getStringExtra("targetId");
		conversationId = targetId;
		this.markMessagesRead();
		leftButtonParent = (LinearLayout) findViewById(R.id.left_button_parent);
		rightButtonParent = (LinearLayout) findViewById(R.id.right_button_parent);
		leftButtonParent.setVisibility(View.VISIBLE);
		rightButtonParent.setVisibility(View.GONE);

		leftButton = (ImageView) findViewById(R.id.left_button);
		rightButton = (ImageView) findViewById(R.id.right_button);
		leftButton.setImageResource(R.drawable.icon_back);
		titleView = (TextView) findViewById(R.id.title_tv);
		targetMother = AppUtils.findMother(this,targetId);
		titleView.setText("给"+targetMother.getNick()+"发私信");

		inputEdit = (EditText) findViewById(R.id.send_body);
		listView = (XListView) findViewById(R.id.xlist);
		listView.setOnRefreshListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		adapter = new MessageAdapter(this,messages);
		listView.setAdapter(adapter);
		onRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Another message window opened on top may have overwritten the static targetId or cleared
		// it in its onDestroy, so returning here points it back at this conversation.
		targetId = conversationId;
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onRefresh() {
		try {
			Where<Message, Integer> where = dataHelper.getMessageDao().queryBuilder().where();
			where.eq("targetId", conversationId);			
			List<Message> listMessages = where.query();
			messages.clear();
			messages.addAll(listMessages);
			Collections.sort(messages, new MessageComparator3());
			adapter.notifyDataSetChanged();				
			listView.setSelection(messages.size()-1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {

	}

	public void onLeftBttonClick(View view){
		finish();
	}

	@Override
	public int[] getImageMaxSize() {
		return new int[]{600,600};
	}

	@Override
	public void setImageTarget(Uri uri, b simpleTarget) {
		this.uploadUri = uri;
		this.uploadTarget = simpleTarget;
	}

	/**
	 * Acts only for a non-null path to an existing file; the bitmap is decoded just to read its
	 * width and height, which buildPhotoPath turns into the save directory, and the non-cancelable
	 * progress dialog goes to UploadCallback.
	 */
	@Override
	public void uploadImage(String uri) {
		if(uri!=null){
			File file = new File(uri);
			if(file.exists()){
				Bitmap b = BitmapFactory.decodeFile(uri);
				int width = b.getWidth();
				int height = b.getHeight();
				String saveDir = com.prinezo.decoder.PhotoManager.buildPhotoPath(this, new int[]{width,height});
				ProgressDialog progressDialog = ProgressDialog.show(this, "提示", "正在上传",true,false);
				progressDialog.show();
				com.baidu.android.pushservice.d.e.a(this, AccountManager.getInstance().getToken(), com.prinezo.decoder.PhotoManager.appName, saveDir, uploadUri,uploadTarget, new UploadCallback(this,progressDialog));	
			}			
		}		
	}

	public void selectMedia(View view){
		Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择图片来源");
		builder.setItems(R.array.image_from, new ImageSourceListener(this));
		Dialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Reads the input text at call time, so callers must not clear the field first; mediaUrl is
	 * added only when non-null.
	 */
	public void sendLetter(String mediaUrl){
		RequestParams params = new RequestParams();
		params.put("receiveID", conversationId);
		params.put("letter", inputEdit.getText().toString());
		if(mediaUrl!=null){
			params.put("mediaUrl", mediaUrl);
		}
		apiClient.request(this, ApiAction.MMB_SENDLETTER, params, new SendLetterCallback(this,this,true));
	}

	public void send(View view){
		String body = inputEdit.getText().toString().trim();
		// Trimming makes whitespace-only input count as empty, though sendLetter then sends the
		// untrimmed text.
		if(body.length()==0){
			Toast.makeText(this, "输入的内容不能为空", Toast.LENGTH_SHORT).show();
		}else{
			// Clearing comes after sendLetter because sendLetter reads the field.
			this.sendLetter(null);
			inputEdit.setText("");
		}		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(dataHelper!=null){
			OpenHelperManager.releaseHelper();
			dataHelper = null;
		}
		unregisterReceiver(newMessageReceiver);
		// Clears the shared targetId only if it still names this conversation, so a window showing
		// another conversation keeps its value.
		if(conversationId!=null && conversationId.equals(targetId)){
			targetId = null;
		}
	}
}
