/*
 * Shows the user's friends from the app-wide MMBApplication.motherList and reloads them from the
 * server. onCreate binds a FriendAdapter to that list, requests the current user's friends with a
 * FriendListHandler, and registers a receiver for the FRIEND_CHANGE broadcast. refreshFriends then
 * hides the progress bar, stops the spinners, turns on pull refresh, and updates the count header
 * from the same list. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.adapter.FriendAdapter;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.params.RequestParams;
import com.prinezo.util.AppUtils;
import com.prinezo.view.xlistview.water.XListView;
import com.wbtech.ums.a_2;

public class FriendsActivity extends BaseActivity implements XListView.OnRefreshListener{
	LinearLayout leftButtonParent;
	LinearLayout rightButtonParent;
	ImageView leftButton;
	ImageView rightButton;
	TextView titleView;
	XListView friendListView;
	ApiClient requestHelper;
	FriendAdapter friendAdapter;
	ProgressBar progressBar;
	TextView friendCountView;
	View headerView;
	boolean editMode=false;
	/**
	 * Created with the field, so the same instance is registered in onCreate and unregistered in
	 * onDestroy.
	 */
	BroadcastReceiver friendChangeReceiver=new FriendChangeReceiver(this);
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key is reported as not handled here
			result=false;
			break;
		default:
			result=super.onKeyDown(keyCode,event);
		}
		return result;
	}
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_friends);
        titleView=(TextView)findViewById(R.id.title_tv);
        leftButtonParent=(LinearLayout)findViewById(R.id.left_button_parent);
        rightButtonParent=(LinearLayout)findViewById(R.id.right_button_parent);
    	leftButton=(ImageView)findViewById(R.id.left_button);
    	leftButtonParent.setVisibility(View.VISIBLE);
    	rightButton=(ImageView)findViewById(R.id.right_button);
    	rightButtonParent.setVisibility(View.VISIBLE);
    	
    	leftButton.setImageResource(R.drawable.icon_settings);
    	rightButton.setImageResource(R.drawable.icon_search);
    	rightButtonParent.setVisibility(View.VISIBLE);
    	
    	titleView.setText("我的好友");
    	progressBar=(ProgressBar)findViewById(R.id.listview_progress);
    	
    	friendListView=(XListView)findViewById(R.id.xlist);
    	friendListView.setPullLoadEnable(false);
    	friendListView.setPullRefreshEnable(false);
    	
    	View headView=LayoutInflater.from(this).inflate(R.layout.friend_list_head, null);
    	// The count text is set now from what the shared list already holds, and set again by
    	// refreshFriends after each load.
    	this.friendCountView=(TextView)headView.findViewById(R.id.friend_count);
    	friendListView.addHeaderView(headView);
    	// The adapter is given MMBApplication.motherList, the same list the count text reads.
    	friendAdapter=new FriendAdapter(this,MMBApplication.motherList);
    	friendCountView.setText(MMBApplication.motherList.size()+"个好友");
    	friendListView.setAdapter(friendAdapter);
    	friendListView.setOnRefreshListener(this);
    	requestHelper=new ApiClient();
    	
    	// The progress bar shows until refreshFriends hides it, and pull refresh stays off until
    	// then, so the first load cannot be doubled by a pull.
    	progressBar.setVisibility(View.VISIBLE);
    	onRefresh();
    	IntentFilter intentFilter=new IntentFilter();
    	intentFilter.addAction("FRIEND_CHANGE");
    	registerReceiver(friendChangeReceiver, intentFilter);
	}
	
	public void onLeftBttonClick(View v) {
		// The left button toggles edit mode: its icon shows confirm while editing, and the refresh
		// redraws the rows in the new mode.
		editMode=!editMode;
		friendAdapter.setEditMode(editMode);
		if(editMode) {
			leftButton.setImageResource(R.drawable.confirm_icon);
		} else {
			leftButton.setImageResource(R.drawable.icon_settings);
		}
		friendAdapter.notifyDataSetChanged();
	}
	
	public void onRightBttonClick(View v) {
		startActivity(new Intent(this,FriendSearchActivity.class));
	}

	@Override
	public void onRefresh() {
		RequestParams params = new RequestParams();
		// The current user's id from UserSession is the only parameter sent.
		params.put("mid", UserSession.getUser().getId());
		requestHelper.request(this, ApiAction.MMB_USERFRIENDS,params, new FriendListHandler(this,this,false));
		
	}

	@Override
	public void onLoadMore() {
		
	}
	public void refreshFriends() {
		progressBar.setVisibility(View.GONE);
		friendListView.stopRefresh();
		friendListView.stopLoadMore();
		friendListView.setPullRefreshEnable(true);
		friendListView.setRefreshTime(AppUtils.getCurrentTime());
		friendCountView.setText(MMBApplication.motherList.size()+"个好友");
		friendAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.friendChangeReceiver);
	}
	@Override
	protected void onPause() {
		super.onPause();
	    com.umeng.a.b_2.a(this);
	    a_2.b(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.b_2.b(this);
	    a_2.c(this);
	}
}
