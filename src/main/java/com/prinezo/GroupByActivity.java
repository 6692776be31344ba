/*
 * Shows a paged list of groups under one of three groupings chosen by the searchBy value:
 * birthday, city, or newest. Each load sends the login token, the current page index and the
 * grouping's type code to ApiClient.groupShow, with a GroupLoadCallback bound to this activity.
 * onLoadFinished then hides the progress bar and resets the list's refresh and load-more state.
 * The grouping survives recreation through the saved instance state, but the page index restarts
 * at 0.
 */
package com.prinezo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.api.ApiClient;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;
import java.util.List;

public class GroupByActivity extends Activity implements ListViewListener{
	
	GroupListAdapter adapter;
	XListView listView;
	ProgressBar progressBar ;
	/**
	 * Index of the page that the next request will ask for.
	 */
	int pageIndex=0,itemCount=0;
	List items = new ArrayList();
	
	private String searchType;
	private int searchBy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_group_by);
		pageIndex =0;
		// Saved state wins over the intent extra; with neither, grouping 0 is used.
		if(savedInstanceState != null)
			searchBy = savedInstanceState.getInt("searchBy");
		else
			searchBy = this.getIntent().getIntExtra("searchBy", 0);
		
		Button btn = (Button) findViewById(R.id.ani_exit);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(new GroupCloseListener(this));
		
		progressBar = (ProgressBar) findViewById(R.id.prog_panel);
		
		adapter = new GroupListAdapter(this);
		
		listView = (XListView) findViewById(R.id.content_list);
		listView.setPullRefreshEnabled(false);
		listView.setAdapter(adapter);
		listView.setRefreshListener(this);
		TextView text = (TextView) findViewById(R.id.titleTxt);
		
		// the search type code sent to the server for each grouping
		if(searchBy==0){
			searchType = "B";
			text.setText("按生日分类");
		}else if(searchBy==1){
			searchType = "P";
			text.setText("按所在城市分类");
		}else if(searchBy==2){
			searchType = "T";
			text.setText("按最新创建");
		}
		
		// The first page is requested at once, and the progress bar shows until it finishes. A
		// searchBy outside 0-2 leaves searchType null and the title unchanged.
		progressBar.setVisibility(View.VISIBLE);
		loadData(searchType);
	}
	
	private void loadData(String who){
		GroupLoadCallback callback = new GroupLoadCallback(this,this);
		ApiClient client = new ApiClient(this);
		String token = ApiUtils.getLoginPref(this, "token");
		// Post-increment: the request uses the current index and the counter then moves on. For
		// example, the first call asks for 0 and a load-more asks for 1.
		client.groupShow(token, pageIndex++,who,callback);
		// The item click listener is replaced with a new one on every load.
		listView.setOnItemClickListener(new GroupItemClickListener(this));
	}

	// hides the progress bar and resets the list's refresh state after a page has loaded
	static void onLoadFinished(GroupByActivity activity) {
		activity.progressBar.setVisibility(View.GONE);
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setHeaderTime(ApiUtils.getRefreshTime());
	}

	@Override
	public final void onRefresh() {
		// Resetting to 0 makes the next request fetch the first page again.
		pageIndex =0;
		loadData(searchType);		
	}

	@Override
	public final void onLoadMore() {
		loadData(searchType);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the grouping is saved; the page index is not.
		outState.putInt("searchBy", this.searchBy);
	}

}
