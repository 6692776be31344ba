/*
 * Lists a member's friends, either the signed-in user's or a member passed in, with stored friends
 * shown first and then a server refresh. onCreate chooses the member from saved state, then the
 * intent, then the stored mother object, and sets isSelf when the member's label matches the
 * stored "mid". It builds the list with pull-to-refresh disabled and calls onRefresh, which
 * reloads friends from FriendDao and then requests them through FriendListCallback. finishLoading
 * turns pull-to-refresh on. A local broadcast receiver for "com.prinezo.friend.change" lives from
 * onCreate to onDestroy.
 */
package com.prinezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.api.ApiClient;
import com.prinezo.database.FriendDao;
import com.prinezo.feed.Badge;
import com.prinezo.feed.ListingDetail;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;
import java.util.List;

public class TabFriend extends Activity implements ListViewListener {
	XListView listView;
	ProgressBar progressBar;
	private BroadcastReceiver friendReceiver;
	/**
	 * The member whose friends are listed; it survives recreation through onSaveInstanceState.
	 */
	private Badge user;
	List friendList;
	FriendTabListAdapter friendAdapter;
	/**
	 * True only when user's label equals the stored "mid" login pref.
	 */
	boolean isSelf;
	/**
	 * Comes from the "isTab" extra (default true). It decides whether the back button appears and
	 * whether the back key reaches super.
	 */
	private boolean isTab = false;

	static void showFriendDialog(TabFriend friend, ListingDetail item) {
		Resources resources = friend.getResources();
		// The message is the friend_dialog_message format filled with the friend's note. OK goes
		// to DeleteFriendClickListener for this item and cancel goes to
		// FriendTabDismissDialogListener.
		String message = String.format(
				resources.getString(R.string.friend_dialog_message),
				item.getOwner().getNote());
		String title = resources.getString(R.string.dialog_title);
		String positive = resources.getString(R.string.dialog_ok);
		String negative = resources.getString(R.string.dialog_cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(friend);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(positive, new DeleteFriendClickListener(friend, item));
		builder.setNegativeButton(negative, new FriendTabDismissDialogListener(friend));
		builder.create().show();
	}

	// Ends the loading state of the list after a refresh.
	static void finishLoading(TabFriend friend) {
		friend.progressBar.setVisibility(View.GONE);
		// Re-enables pull-to-refresh, which onCreate turns off until this first runs.
		friend.listView.setPullRefreshEnabled(true);
		friend.listView.stopRefresh();
		friend.listView.stopLoadMore();
		friend.listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.a.a_2.a(this, StatEvent.VIEW_FIREND_LIST.name());
		com.umeng.a.a_2.b();
		// requestWindowFeature must run before setContentView, which comes later.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		isTab = intent.getBooleanExtra("isTab", true);
		// Saved state takes priority over the intent, and both fall back to the stored mother
		// object.
		if (savedInstanceState != null) {
			user = (Badge) savedInstanceState
					.getSerializable("simpleMother");
		} else {
			user = (Badge) intent.getSerializableExtra("simpleMother");
		}
		if (user == null) {
			user = com.baidu.android.common.util.ApiUtils.readMotherObject();
		}
		friendList = new ArrayList();
		friendAdapter = new FriendTabListAdapter(this);
		String userId = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "mid");
		if ((user != null) && (user.getLabel() != null)
				&& (user.getLabel().equals(userId)))
			isSelf = true;

		setContentView(R.layout.home);
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.tab_friend);
		if (!isTab) {
			Button go_back = (Button) findViewById(R.id.cancel_btn);
			go_back.setVisibility(View.VISIBLE);
			go_back.setOnClickListener(new FriendTabFinishClickListener(this));
		}
		Button invite_button = (Button) findViewById(R.id.confirm_btn);
		invite_button.setVisibility(View.VISIBLE);
		invite_button.setText(R.string.friend_invite_title);
		invite_button.setOnClickListener(new FriendTabSearchClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		this.listView = ((XListView) findViewById(R.id.list_view));
		// Pull-to-refresh starts disabled; finishLoading enables it.
		listView.setPullRefreshEnabled(false);
		listView.setAdapter(friendAdapter);
		listView.setRefreshListener(this);
		listView.setFooterEnabled(false);
		FriendDao fd = new FriendDao(this);
		friendList = fd.getFriends();

		// The spinner shows until finishLoading hides it at the end of onRefresh's request.
		progressBar.setVisibility(View.VISIBLE);
		onRefresh();
		friendReceiver = new FriendChangeReceiver(this);
		IntentFilter filter = new IntentFilter("com.prinezo.friend.change");
		// Registers friendReceiver for the "com.prinezo.friend.change" action.
		LocalBroadcastManager.getInstance(this)
				.registerReceiver(friendReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(friendReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (this.isTab) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				return false;
			default:
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that onCreate reads first.
		outState.putSerializable("simpleMother", this.user);
	}

	@Override
	public void onRefresh() {
		// Reloads stored friends and notifies the adapter before the network request is made.
		FriendDao fd = new FriendDao(this);
		friendList = fd.getFriends();
		friendAdapter.notifyDataSetChanged();

		ApiClient client = new ApiClient(this);
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		// With no member there is nothing to request, so loading ends at once.
		if (user == null) {
			finishLoading(this);
			return;
		}
		// The member id for the request is the shown member's label, not the stored "mid".
		String mid = user.getLabel();
		client.userFriends(token, mid, new FriendListCallback(this, this));
	}

	/**
	 * Left empty; the load-more footer is turned off in onCreate.
	 */
	@Override
	public void onLoadMore() {
	}
}
