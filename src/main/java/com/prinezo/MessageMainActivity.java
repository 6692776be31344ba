/*
 * Conversation list. Each reload clears the messages list in place, refills it from
 * SmsDao.getLatestMessages() and tells MessageListAdapter to redraw. Reloads run on create, on
 * pull-to-refresh and whenever the public reloadMessages is called. A MessageReceiver listens on
 * the local new-message broadcast for the activity's lifetime, and load-more is switched off.
 */
package com.prinezo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prinezo.database.SmsDao;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;

public class MessageMainActivity extends Activity implements
		ListViewListener {

	XListView listView;
	private MessageListAdapter adapter;
	private SmsDao messageStore;
	private BroadcastReceiver messageReceiver;
	/**
	 * MessageListAdapter receives this activity rather than the list. reloadMessages changes this
	 * list in place and never replaces it.
	 */
	ArrayList messages = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message);
		messageStore = new SmsDao(this);
		Button leftBtn = (Button) findViewById(R.id.btn_title_left);
		leftBtn.setVisibility(View.VISIBLE);
		Button rightBtn = (Button) findViewById(R.id.btn_title_right);

		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(R.string.message_title);
		//close message title
		leftBtn.setOnClickListener(new MessageCloseListener(this));

		rightBtn.setText(R.string.title_add_friend);
		rightBtn.setOnClickListener(new FriendAddClickListener(this));

		adapter = new MessageListAdapter(this);
		listView = (XListView) findViewById(R.id.list_message);
		// The footer is disabled, so pull-to-refresh is the only way to reload.
		listView.setFooterEnabled(false);
		listView.setPullRefreshEnabled(true);
		listView.setAdapter(adapter);
		listView.setRefreshListener(this);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		// Must run after the adapter and listView exist, because it calls notifyDataSetChanged and
		// stopRefresh on them.
		reloadMessages();
		messageReceiver = new MessageReceiver(this);
		LocalBroadcastManager.getInstance(this)
				.registerReceiver(
						messageReceiver,
						new IntentFilter(
								"com.prinezo.broadcast_notice_service_sms_new"));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
	}

	@Override
	public final void onRefresh() {
		reloadMessages();
	}

	@Override
	public final void onLoadMore() {

	}

	public final void reloadMessages() {
		messages.clear();
		ArrayList conversations = messageStore.getLatestMessages();
		messages.addAll(conversations);
		adapter.notifyDataSetChanged();
		// Called on every reload, including the first one from onCreate when no refresh is in
		// progress.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
	}

}
