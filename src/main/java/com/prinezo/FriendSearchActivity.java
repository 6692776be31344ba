/*
 * Builds the entry screen for finding friends: a header with a keyword box and search shortcuts
 * above a list of suggested mothers. onCreate builds the list with pull refresh and pull load
 * turned off, then calls onLoadMore, which requests suggestions through ApiClient with a
 * SuggestMotherHandler; onRefresh does nothing. Keyword, contact and nearby searches open
 * FriendSearchResultActivity with a SearchType extra. The two platform searches go through
 * PlatformAuthorizer instead. Each click case also calls a_2.c with an event name.
 */
package com.prinezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.adapter.MotherAdapter;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.params.RequestParams;
import com.prinezo.pojo.Mother;
import com.prinezo.view.xlistview.water.XListView;
import com.wbtech.ums.a_2;

import java.util.ArrayList;

public class FriendSearchActivity extends BaseActivity implements View.OnClickListener, XListView.OnRefreshListener{
	
	LinearLayout leftButtonParent;
	LinearLayout rightButtonParent;
	ImageView leftButton;
	ImageView rightButton;
	TextView titleView;
	//选择搜索类型
	Button searchButton;
	EditText keywordInput;
	TextView searchFromSinaView;
	TextView searchFromNearbyView;
	TextView searchFromContactView;
	
	LinearLayout extraButtonParent;
	TextView searchFromTencentView;
	XListView resultList;
	
	/**
	 * The adapter is built on this same list object, so anything that fills it only needs a notify
	 * on friendAdapter to show.
	 */
	ArrayList<Mother> mothers=new ArrayList<Mother>();
	MotherAdapter friendAdapter;
	ApiClient requestHelper;
	ProgressBar progressBar;
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_search);
        requestHelper=new ApiClient();
        leftButtonParent=(LinearLayout)findViewById(R.id.left_button_parent);
        rightButtonParent=(LinearLayout)findViewById(R.id.right_button_parent);
        leftButtonParent.setVisibility(View.VISIBLE);
    	rightButtonParent.setVisibility(View.GONE);
    	leftButton=(ImageView)findViewById(R.id.left_button);
    	rightButton=(ImageView)findViewById(R.id.right_button);
    	leftButton.setImageResource(R.drawable.icon_back);
    	titleView=(TextView)findViewById(R.id.title_tv);
    	titleView.setText(R.string.search_or_add_friend);
    	
    	resultList=(XListView)findViewById(R.id.xlist);
    	progressBar=(ProgressBar)findViewById(R.id.loadingprogress);
    	
    	resultList.setOnRefreshListener(this);
    	resultList.setPullLoadEnable(false);
    	resultList.setPullRefreshEnable(false);
    	// The search controls live in a list header, not in the activity layout, so they scroll
    	// with the results and their views must be found on headerView.
    	View headerView=LayoutInflater.from(this).inflate(R.layout.search_friend_header, null);
    	resultList.addHeaderView(headerView);
    	searchButton=(Button)headerView.findViewById(R.id.search_btn);
    	keywordInput=(EditText)headerView.findViewById(R.id.keyword);
    	searchFromSinaView=(TextView)headerView.findViewById(R.id.search_from_sina);
    	searchFromNearbyView=(TextView)headerView.findViewById(R.id.search_from_nearby);
    	searchFromContactView=(TextView)headerView.findViewById(R.id.search_from_contact);
    	searchFromTencentView=(TextView)headerView.findViewById(R.id.search_from_tencentweibo);
    	searchButton.setOnClickListener(this);
    	searchFromSinaView.setOnClickListener(this);
    	searchFromNearbyView.setOnClickListener(this);
    	searchFromContactView.setOnClickListener(this);
    	searchFromTencentView.setOnClickListener(this);
    	
    	friendAdapter=new MotherAdapter(this,mothers);
    	// The adapter is given RANDOM here, while the result screen passes the SearchType it was
    	// started with.
    	friendAdapter.setSearchType(SearchType.RANDOM);
    	resultList.setAdapter(friendAdapter);
    	// Loads suggestions right away, by the same path a pull to load would take.
    	onLoadMore();
	}
	
	public void loadSuggestions() {
		RequestParams params=new RequestParams();
		// The request carries no parameters.
		requestHelper.request(this, ApiAction.MMB_SUGGESTMAMA, params, new SuggestMotherHandler(this,this,false));
	}
	
	public void onLeftBttonClick(View v) {
		finish();
	}
	
	@Override
	public void onRefresh() {
	}
	@Override
	public void onLoadMore() {
		loadSuggestions();
	}
	public void searchFromPlatform(SocialPlatform platform) {
		// No result screen is opened here; what follows authorization is left to the
		// PlatformAuthListener built with the same platform.
		PlatformAuthorizer.authorize(this,platform,new PlatformAuthListener(this,platform));
	}

	@Override
	public void onClick(View v) {
		// One Intent is built up front for every click, but the two platform cases never start it.
		Intent intent=new Intent(this,FriendSearchResultActivity.class);
		switch(v.getId()) {
		case R.id.search_btn:
			intent.putExtra("keyword", keywordInput.getText().toString());
			intent.putExtra("type", SearchType.KEYWORD);
        	startActivity(intent);
        	a_2.c(this, "SEARCH_FRIEND_BY_KEYWORD");
			break;
		case R.id.search_from_contact:
			intent.putExtra("type", SearchType.CONTACT);
        	startActivity(intent);
        	a_2.c(this, "SEARCH_FRIEND_BY_CONTACT");
			break;
		case R.id.search_from_nearby:
			intent.putExtra("type", SearchType.NEARBY);
        	startActivity(intent);
        	a_2.c(this, "SEARCH_FRIEND_BY_NEARBY");
			break;
		case R.id.search_from_sina:
        	searchFromPlatform(SocialPlatform.SINA_WEIBO);
        	a_2.c(this, "SEARCH_FRIEND_BY_SINAWEIBO");
			break;
		case R.id.search_from_tencentweibo:
        	searchFromPlatform(SocialPlatform.TECENT_WEIBO);
        	a_2.c(this, "SEARCH_FRIEND_BY_TENCENTWEIBO");
			break;
			}
		
		}
	@Override
	protected void onResume() {
		super.onResume();
		a_2.c(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		a_2.b(this);
	}
}
