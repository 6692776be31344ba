/*
 * Shows the comments on one feed in a pull-down list and lets the user post replies. onCreate
 * inflates a header view, wires the list, buttons and input, and loads the current page through
 * ApiClient.feedOne using the stored login token. onRefresh resets page to 1 before loading, and
 * onLoadMore loads with the current page value. postComment removes every mention key from the
 * text before sending it through repFeed. finishWithResult returns the collected comments with
 * result code 777.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinezo.api.ApiClient;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.FeedItem;
import com.prinezo.view.PullDownListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class FeedCommentActivity extends Activity implements
		PullDownListView.OnRefreshListioner {
	View headerView;
	RelativeLayout headerLayout;
	ImageView headerAvatar;
	ImageView headerImage;
	ImageView headerSmile;
	TextView headerCountText;
	ImageView headerMedia;
	PullDownListView pullDownList;
	ListView listView;
	private Button submitButton;
	private String feedId;
	FeedItem feed, feedItem;
	FeedCommentAdapter commentAdapter;
	EditText commentInput;
	Button sendButton;
	/**
	 * Sent to feedOne as a string; it starts at 1, and onRefresh sets it back to 1.
	 */
	int page = 1;
	int pageSize = 1;
	/**
	 * Keys are strings removed from each outgoing message; the map is cleared after each post.
	 */
	TreeMap mentionMap = new TreeMap();
	/**
	 * Sent back to the caller as the "rsp" extra.
	 */
	ArrayList comments = new ArrayList();
	boolean commentsLoaded = false;
	private ResponseCallback sendCallback;

	private void loadComments() {
		String userToken = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		new ApiClient(this).feedOne(userToken, feedId,
				String.valueOf(page), "", new FeedCommentLoadCallback(this,
						this, true, "提示", "正在加载", true));

	}

	public final void finishWithResult() {
		// A new intent is used as the result; "fid" is added only when feedItem has been set.
		Intent dm = new Intent();
		dm.putExtra("rsp", comments);
		if (feedItem!=null)
		dm.putExtra("fid", feedItem.getId());
		
		// 777 is a custom result code that the caller has to check for.
		setResult(777, dm);
		finish();
	}

	View.OnClickListener submitClickListener = new FeedCommentActivityClickListener(
			this);

	public final void postComment(String message, String reply, String qky) {
		// The callback keeps the original message and reply, while the server receives the text
		// with mentions removed; for example "@a hi" with key "@a" is sent as " hi".
		sendCallback = new FeedCommentSendCallback(this, this, true, "提示",
				"正在发表", true, message, reply);
		String tempMessage = message;
		Iterator iter = mentionMap.keySet().iterator();
		while (iter.hasNext()) {
			String str = (String) iter.next();
			tempMessage = tempMessage.replace(str, "");
		}
		String userToken = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		// feedItem must be set before this call, or getId throws NullPointerException.
		new ApiClient(this).repFeed(userToken, feedItem.getId(), "",
				tempMessage, qky, sendCallback);

		// The map is cleared once the request has started, whatever its outcome.
		mentionMap.clear();

	}

	// Turns input on once the first page and its header are shown, so the header is added once.
	final void setUIEnabled(boolean enabled) {
		commentInput.setEnabled(enabled);
		sendButton.setEnabled(enabled);
		commentsLoaded = enabled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedcomment);
		// The feed id comes from the "feedId" extra; each page request uses it.
		feedId = getIntent().getStringExtra("feedId");
		LayoutInflater inflater = LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.feed_amimal, null);

		headerLayout = (RelativeLayout) headerView
				.findViewById(R.id.adjust_background);

		headerAvatar = (ImageView) headerView.findViewById(R.id.feed_avatar);
		headerImage = (ImageView) headerView.findViewById(R.id.feed_image);
		headerSmile = (ImageView) headerView.findViewById(R.id.feed_state);

		headerCountText = (TextView) headerView.findViewById(R.id.soci_amb);
		headerMedia = (ImageView) headerView.findViewById(R.id.againimg);
		commentInput = (EditText) findViewById(R.id.comments_input);
		pullDownList = (PullDownListView) findViewById(R.id.pullDown);
		pullDownList.setOnRefreshListener(this);
		// The inner list of the pull-down view shows the comment rows.
		listView = pullDownList.listView;
		sendButton = (Button) findViewById(R.id.send_btn);
		submitButton = (Button) findViewById(R.id.ani_exit);
		Button editButton = (Button) findViewById(R.id.fdownreset);
		editButton.setVisibility(View.GONE);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(submitClickListener);
		loadComments();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back sets the result through finishWithResult before the key goes on to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void onRefresh() {
		page = 1;
		loadComments();
	}

	@Override
	public void onLoadMore() {
		loadComments();
	}

}
