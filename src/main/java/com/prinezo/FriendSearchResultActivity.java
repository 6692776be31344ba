/*
 * Runs one of several friend searches, chosen by the SearchType extra, and shows the results page
 * by page. onCreate reads the keyword, type and platform credentials from the Intent. onRefresh
 * then resets pageNo to 1, and dispatchSearch picks the request for that type, each sent through
 * ApiClient with its own handler. onSearchResult parses a page into the mothers list the adapter
 * shows. finishLoading stops the list's spinners and advances pageNo, so onLoadMore asks for the
 * next page without changing anything itself.
 */
package com.prinezo;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prinezo.adapter.MotherAdapter;
import com.prinezo.api.ApiAction;
import com.prinezo.api.ApiClient;
import com.prinezo.api.params.RequestParams;
import com.prinezo.parser.JsonParser;
import com.prinezo.pojo.Mother;
import com.prinezo.util.AppUtils;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class FriendSearchResultActivity extends BaseActivity implements XListView.OnRefreshListener{
	LinearLayout leftButtonParent;
	LinearLayout rightButtonParent;
	LinearLayout rightButtonParentUnused;
	ImageView leftButton;
	ImageView rightButton;
	TextView titleView;
	XListView resultListView;
	ProgressBar progressBar;
	ApiClient requestHelper;
	/**
	 * Must be present in the Intent: onCreate reads its title, and dispatchSearch switches on it.
	 */
	SearchType searchType;
	String keyword;
	String userId;
	String accessToken;
	String secret;
	ArrayList<Mother> mothers=new ArrayList<Mother>();
	MotherAdapter resultAdapter;
	/**
	 * The page to request next: 1 after onRefresh, raised by finishLoading after each successful
	 * page that is not the last.
	 */
	int pageNo=1;
	int pageCount=0;
	int areaType=1;
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_search);
        requestHelper=new ApiClient();
        Intent intent=getIntent();
        keyword=intent.getStringExtra("keyword");
        searchType=(SearchType)intent.getSerializableExtra("type");
        userId=intent.getStringExtra("userId");
        accessToken=intent.getStringExtra("accessToken");
        secret=intent.getStringExtra("secret");
        
        leftButtonParent=(LinearLayout)findViewById(R.id.left_button_parent);
        rightButtonParent=(LinearLayout)findViewById(R.id.right_button_parent);
        leftButtonParent.setVisibility(View.VISIBLE);
    	rightButtonParent.setVisibility(View.GONE);
    	leftButton=(ImageView)findViewById(R.id.left_button);
    	rightButton=(ImageView)findViewById(R.id.right_button);
    	leftButton.setImageResource(R.drawable.icon_back);
    	titleView=(TextView)findViewById(R.id.title_tv);
    	titleView.setText(searchType.title);
    	
    	resultListView=(XListView)findViewById(R.id.xlist);
    	resultListView.setPullLoadEnable(false);
    	resultListView.setPullRefreshEnable(false);
    	resultListView.setOnRefreshListener(this);
    	
    	progressBar=(ProgressBar)findViewById(R.id.loadingprogress);
    	
    	resultAdapter=new MotherAdapter(this,mothers);
    	resultAdapter.setSearchType(searchType);
    	resultListView.setAdapter(resultAdapter);
    	onRefresh();
	}
	public void onLeftBttonClick(View v) {
		finish();
	}
	public void searchByKeyword(String keyword) {
		RequestParams params=new RequestParams();
		params.put("keywords", keyword);
		params.put("nick","1");
		// Only the keyword and area searches send a page number; the OAuth and contact searches
		// send none.
		params.put("pageNo",String.valueOf(pageNo));
		requestHelper.request(this,ApiAction.MMB_SEARCHPOSTLIST,params,new KeywordSearchHandler(this,this,false));
	}
	
	public void searchByOAuth() {
		RequestParams params=new RequestParams();
		// Only SINA sends the user id and only TENCENT_WEIBO sends the secret, each with its own
		// tp value; the access token is sent in every case.
		if(searchType.equals(SearchType.SINA)) {
			params.put("tp","1");
			params.put("fi",userId);
		}
		if(searchType.equals(SearchType.TENCENT_WEIBO)) {
			params.put("tp","2");
			params.put("tks",secret);
		}
		params.put("tk",accessToken);
		requestHelper.request(this, ApiAction.MMB_SEARCHOATH, params, new OAuthSearchHandler(this,this,false));
	}
	
	public void searchByMyFriends() {
		RequestParams params=new RequestParams();
		params.put("pa",AppUtils.getContactPhones(this));
		params.put("di",AppUtils.getDeviceId(this));
		requestHelper.request(this, ApiAction.MMB_SEARCHMF, params, new ContactSearchHandler(this,this,false));
	}
	
	public void searchByArea() {
		// Longitude and latitude stay empty strings when there is no provider or no last known
		// fix; the request is still sent.
		String[] loc=new String[]{"",""};
		LocationManager locationManager=(LocationManager)getSystemService(Context.LOCATION_SERVICE);
		// With enabledOnly false, getBestProvider can name a disabled provider, whose last known
		// location may be null; the null check below covers that.
		String provider=locationManager.getBestProvider(new Criteria(), false);
		if(provider!=null&&(!provider.equals("")))
		{
			Location l=locationManager.getLastKnownLocation(provider);
			if(l!=null)
			{
				loc[0]=String.valueOf(l.getLongitude());
				loc[1]=String.valueOf(l.getLatitude());
			}
		}
		RequestParams params=new RequestParams();
		params.put("tp",String.valueOf(areaType));
		// Area results send the page under "no", not under "pageNo" as the keyword search does.
		params.put("no",String.valueOf(pageNo));
		params.put("longitude",loc[0]);
		params.put("latitude",loc[1]);
		params.put("br",loc[1]);
		requestHelper.request(this,ApiAction.MMB_SEARCHAREA,params,new AreaSearchHandler(this,this,false));
	}

	@Override
	public void onRefresh() {
		pageNo=1;
		dispatchSearch();
	}

	@Override
	public void onLoadMore() {
		dispatchSearch();
	}
	
	public void dispatchSearch() {
		// Any SearchType not listed here sends no request, so the list stays empty.
		switch(searchType) {
		case KEYWORD:
			searchByKeyword(keyword);
			break;
		case NEARBY:
			searchByArea();
			break;
		case SINA:
			searchByOAuth();
			break;
		case TENCENT_WEIBO:
			searchByOAuth();
			break;
		case CONTACT:
			searchByMyFriends();
			break;
		}
	}
	public void onSearchResult(String result) {
		HashMap<String,Object> data=JsonParser.parseMotherPage(result);
		
		// Only code 100 counts as success. The casts expect Integer values under "code" and
		// "pageCount" and an ArrayList under "items". On any other code finishLoading(false) is
		// called, which shows a toast.
		if((Integer)(data.get("code"))==100) {
			pageCount=(Integer)data.get("pageCount");
			ArrayList<Mother> tmp=(ArrayList<Mother>)data.get("items");
			// Page 1 replaces the list, so a refresh drops old results; later pages are appended
			// at the end.
			if(pageNo==1) {
				mothers.clear();
				mothers.addAll(tmp);
			} else {
				mothers.addAll(mothers.size(), tmp);
			}
			finishLoading(true);
		} else {
			finishLoading(false);
		}
	}
	
	public void finishLoading(boolean result) {
		// Pull to refresh is turned on once a response has been handled.
		resultListView.setPullRefreshEnable(true);
		// Both stop calls are made whatever started the load, so callers need not track whether it
		// was a refresh or a load more.
		resultListView.stopLoadMore();
		resultListView.stopRefresh();
		progressBar.setVisibility(View.GONE);
		if(result) {
			resultAdapter.notifyDataSetChanged();
			resultListView.setRefreshTime(AppUtils.getCurrentTime());
			// Loading more is only offered until the last page is reached
			if(pageNo>=pageCount) {
				resultListView.setPullLoadEnable(false);
			} else {
				resultListView.setPullLoadEnable(true);
				pageNo++;
			}
		} else {
			Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
		}
	}

}
