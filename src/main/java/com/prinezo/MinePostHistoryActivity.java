/*
 * Shows a paged list of posts from whichever ApiAction arrives in the "mmbinterface" extra, titled
 * by "titleName" and optionally filtered by "gid". loadPage requests the current pageNo with
 * HistoryLoadCallback, onRefresh restarts at page 1 and onLoadMore asks for the next page.
 * handleResult closes a load: it stops the list's spinners, updates the adapter and decides from
 * pageNo and pageCount whether more pages can be pulled.
 */
package com.prinezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prinezo.adapter.PostAdapter;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.request.RequestParams;
import com.prinezo.pojo.Post;
import com.prinezo.util.AppUtils;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;

public class MinePostHistoryActivity extends BaseActivity implements XListView.OnRefreshListener {
	LinearLayout leftButtonParent, rightButtonParent, bottomBar;
	ImageView leftButton, rightButton;
	TextView titleView;
	PostAdapter postAdapter;
	XListView listView;
	ProgressBar loadingBar;
	ApiAction apiInterface;
	/**
	 * The adapter reads this same list, so it must be changed in place and followed by
	 * notifyDataSetChanged, as handleResult does.
	 */
	ArrayList<Post> posts = new ArrayList<Post>();
	ApiClient apiClient;
	
	String title,groupId;
	/**
	 * pageNo is 1-based and names the page the next loadPage asks for.
	 */
	int pageNo=1,pageCount = 0;
	
	/**
	 * On success pageNo advances only while pages remain, e.g. with pageCount 3 a loaded page 1
	 * makes pageNo 2, and once page 3 is loaded load-more is switched off; on failure pageNo is
	 * kept, so a retry asks for the same page.
	 */
	public void handleResult(boolean isSuccess){
		listView.setPullRefreshEnable(true);
		listView.stopRefresh();
		listView.stopLoadMore();
		loadingBar.setVisibility(View.GONE);
		if(isSuccess){
			this.postAdapter.notifyDataSetChanged();	
			listView.setRefreshTime(AppUtils.getRefreshTime());
			// no further pages once the last one has been loaded
			if(pageNo==pageCount){
				listView.setPullLoadEnable(false);
			}else{
				listView.setPullLoadEnable(true);
				pageNo++;
			}			
		}else{
			Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
		}	
	}
	
	public void selectItem(int pos){
		this.listView.setSelection(pos);
	}

	public void loadPage(){
		RequestParams params = new RequestParams();
		params.put("pageNo",String.valueOf(pageNo));	
		// groupId is null when the starting intent had no "gid" extra.
		params.put("gid", groupId);
		apiClient.request(this, apiInterface, params, new HistoryLoadCallback(this,this,false));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.square_list);
		apiClient = new ApiClient();
		Intent intent = getIntent();
		apiInterface = (ApiAction)intent.getSerializableExtra("mmbinterface");
		title = intent.getStringExtra("titleName");
		groupId = intent.getStringExtra("gid");
		leftButtonParent = (LinearLayout) findViewById(R.id.left_button_parent);
		rightButtonParent = (LinearLayout) findViewById(R.id.right_button_parent);
		leftButtonParent.setVisibility(View.VISIBLE);
		rightButtonParent.setVisibility(View.GONE);
		leftButton = (ImageView) findViewById(R.id.left_button);
		rightButton = (ImageView) findViewById(R.id.right_button);
		leftButton.setImageResource(R.drawable.icon_back);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(title);
		loadingBar = (ProgressBar) findViewById(R.id.loadingprogress);
		listView = (XListView) findViewById(R.id.xlist);
		this.postAdapter = new PostAdapter(this, posts);
		listView.setPullLoadEnable(false);
		// Both pull gestures stay off until handleResult re-enables them after the first load.
		listView.setPullRefreshEnable(false);		
		listView.setAdapter(this.postAdapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Resetting to 1 makes a pull-to-refresh request the first page again.
		pageNo=1;
		loadPage();
	}
	
	@Override
	public void onLoadMore() {
		loadPage();
	}
	
	public void onLeftBttonClick(View view){
		finish();
	}
}
