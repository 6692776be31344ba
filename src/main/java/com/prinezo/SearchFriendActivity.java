/*
 * Shows a friend-suggestion list with a header pane of search controls above it. onCreate builds
 * the list, adds the inflated pane as a list header, attaches one shared click listener to its
 * four controls and then calls onLoadMore for the first fetch. Each load-more sends a suggestMama
 * request with the login token and a FriendSearchTask. finishLoad is the static hook that hides
 * the progress bar, stops the list's refresh and load-more states and stamps the header time.
 */
package com.prinezo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.api.ApiClient;
import com.prinezo.feed.ListingInfo;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;

public class SearchFriendActivity extends Activity implements
		ListViewListener {
	FriendListAdapter adapter;
	XListView listView;
	ArrayList friends = new ArrayList();
	ListingInfo currentUser;
	MyApplication application;
	EditText keywordInput;
	ProgressBar progressBar;
	/**
	 * One listener instance serves the keyword button and the three text links, so it has to tell
	 * them apart by the clicked view.
	 */
	private View.OnClickListener clickListener = new SearchFriendClickListener(this);

	static void finishLoad(SearchFriendActivity activity) {
		activity.progressBar.setVisibility(View.GONE);
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
	}

	/**
	 * Left empty because pull-to-refresh is switched off in onCreate, so the list never calls it.
	 */
	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onLoadMore() {
		// No page or offset is sent, so every load-more issues the same request.
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		ApiClient client = new ApiClient(this);
		client.suggestMama(token, new FriendSearchTask(this, this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.a.a_2.a(SearchFriendActivity.this,
				StatEvent.SEARCHFRIEND_VIEW.name());
		com.umeng.a.a_2.b();
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_friend_search);
		
		application = (MyApplication) getApplicationContext();
		currentUser = com.baidu.android.common.util.ApiUtils.readMotherObject();

		TextView title = (TextView) findViewById(R.id.app_title_text);
		Button leftBtn = (Button) findViewById(R.id.app_left_button);
		leftBtn.setVisibility(View.VISIBLE);
		Button sendBtn = (Button) findViewById(R.id.app_right_button);
		sendBtn.setVisibility(View.GONE);
		title.setText(R.string.app_name);

		leftBtn.setOnClickListener(new FinishClickListener(this));
		
		progressBar = (ProgressBar) findViewById(R.id.load_progress);
		
		listView = (XListView) findViewById(R.id.group_list);
		// Inflated with a null parent so it can be handed to addHeaderView instead of being
		// attached to the layout.
		View searchPane = LayoutInflater.from(SearchFriendActivity.this).inflate(R.layout.friend_search_top, null);
		listView.addHeaderView(searchPane);
		// With the footer on and pull refresh off, load-more is the only list gesture that can
		// start a fetch.
		listView.setFooterEnabled(true);
		listView.setPullRefreshEnabled(false);
		adapter = new FriendListAdapter(this);
		listView.setAdapter(adapter);
		listView.setRefreshListener(this);
		
		Button searchKeywordButton = (Button) searchPane.findViewById(R.id.friend_search_nearby);
		keywordInput = (EditText) searchPane.findViewById(R.id.friend_search_keyword);
		TextView requestSina = (TextView) searchPane.findViewById(R.id.friend_search_sina);
		TextView requestContacts = (TextView) searchPane.findViewById(R.id.friend_search_contacts);
		TextView requestEqualAge = (TextView) searchPane.findViewById(R.id.friend_search_age);
		searchKeywordButton.setOnClickListener(clickListener);
		requestSina.setOnClickListener(clickListener);
		requestEqualAge.setOnClickListener(clickListener);
		requestContacts.setOnClickListener(clickListener);

		// Starts the first fetch directly instead of waiting for a list event.
		onLoadMore();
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
}
