/*
 * Runs one kind of friend search, chosen by the searchType extra, and pages its results into an
 * XListView. onCreate reads the extras and sets the title and queryMode. onResume then calls
 * onRefresh, which resets page to 1 and calls requestPage, so a fresh query runs on every resume.
 * requestPage dispatches by mode to keyword, nearby, same-age, sina or contacts requests, and all
 * of them report to the one shared requestCallback. onLoadMore advances page and stops at
 * pageCount, with finishLoad clearing the list's loading states.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.api.ApiClient;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.ListingInfo;
import com.prinezo.feed.ResultPage;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;

public class SearchFriendResultActivity extends Activity implements
		ListViewListener {
	private String keyword;
	SearchMode searchType;
	/**
	 * 1 for nearby and 2 for same-age; it is sent as the mode argument of searchArea.
	 */
	private int queryMode = 1;
	int page = 1;
	/**
	 * Holds longitude, then latitude. Both stay empty strings until nearby finds a last known
	 * location, and they keep the previous fix if a later lookup finds none.
	 */
	private String[] location = new String[] { "", "" };
	private String birthMonth = "";
	private ResultPage group;
	ArrayList results = new ArrayList();
	XListView listView;
	SearchResultAdapter itemListener = new SearchResultAdapter(this);
	ListingInfo currentUser;
	private ProgressBar progressBar;
	MyApplication application;
	private ResponseCallback requestCallback = new SearchResultCallback(this,
			this);
	int pageCount;

	private void requestPage() {
		switch (searchType) {
		case KEYWORD:
			String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
			ApiClient client = new ApiClient(this);
			client.searchPostList(token, keyword, page, requestCallback);
			break;
		case EQUALAGE:
			// Needs the group extra, and the string must be at least 7 characters or substring
			// throws. For example, "X19900315" gives year 1990, month 03 and birthMonth
			// "1990-03-01".
			String birth = group.getHeader().getStreet();
			String yearStr = birth.substring(1, 5);
			String monthStr = birth.substring(5, 7);
			birthMonth = yearStr + "-" + monthStr + "-" + "01";
			progressBar.setVisibility(View.VISIBLE);
			// same-age search uses the nearby query with birthMonth set
		case NEARBY:
			nearby();
			break;
		case SINA:
			sina();
			break;
		case TONGXUNLU:
			String strFriends = AppUtils.getContactsJson(this);
			// token and client reuse the variables declared in the KEYWORD case, because all cases
			// share the switch block's scope.
			token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
			client = new ApiClient(this);
			// The contacts search takes no page number, so a later load-more repeats the same
			// request.
			client.searchMf(token, strFriends, requestCallback);
			break;
		}
	}

	final void finishLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
		this.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onRefresh() {
		// Resetting to 1 is what makes each resume restart the search from the first page.
		page = 1;
		requestPage();
	}

	@Override
	public final void onLoadMore() {
		// page advances before the check. Past pageCount, no request is sent and only the loading
		// indicators are reset.
		page++;
		if (page <= this.pageCount)
			requestPage();
		else
			finishLoad();
	}

	public void nearby() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Passing false lets the lookup choose a provider even if it is currently disabled.
		String bestProvider = locationManager.getBestProvider(new Criteria(), false);

		if ((bestProvider != null) && (!bestProvider.equals(""))) {
			Location lastLocation = locationManager.getLastKnownLocation(bestProvider);

			if (lastLocation != null) {
				location[0] = String.valueOf(lastLocation.getLongitude());
				location[1] = String.valueOf(lastLocation.getLatitude());
			}
		}
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		ApiClient client = new ApiClient(this);
		// page is passed here, so nearby and same-age results can be paged by onLoadMore.
		client.searchArea(token, queryMode, page, location[0], location[1], birthMonth,
				requestCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.a.a_2.b();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_lbg_discover);
		Intent intent = getIntent();
		// The switches in this class dereference searchType, so an intent without this extra fails
		// with a NullPointerException.
		searchType = (SearchMode)intent.getSerializableExtra("searchType");
		group = (ResultPage)intent.getSerializableExtra("group");
		keyword = intent.getStringExtra("keyword");
		application = (MyApplication) getApplicationContext();
		currentUser = com.baidu.android.common.util.ApiUtils.readMotherObject();

		TextView title = (TextView) findViewById(R.id.app_title_text);
		Button rightBtn = (Button) findViewById(R.id.app_right_button);
		Button leftBtn = (Button) findViewById(R.id.app_left_button);
		leftBtn.setVisibility(View.VISIBLE);
		rightBtn.setVisibility(View.GONE);

		switch (searchType) {
		case KEYWORD:
			title.setText(String.format(getResources().getString(
					R.string.discover_other_recommendation), keyword));
			break;
		case EQUALAGE:
			// queryMode is set here, before onResume sends the first request through nearby.
			queryMode = 2;
			title.setText(R.string.recommendation_equalage);
			break;
		case NEARBY:
			queryMode = 1;
			title.setText(R.string.recommendation_nearby);
			break;
		case SINA:
			title.setText(R.string.recommendation_sina);
			break;
		case TONGXUNLU:
			title.setText(R.string.recommendation_contact);
			break;
		}

		leftBtn.setOnClickListener(new FinishClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.load_progress);
		listView = (XListView) findViewById(R.id.group_list);
		// Only load-more remains as a list gesture, and it is driven by onLoadMore.
		listView.setPullRefreshEnabled(false);
		listView.setRefreshListener(this);
		listView.setAdapter(itemListener);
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
		// This also runs right after onCreate, so it is where the first request starts.
		onRefresh();
	}

	public void sina() {
		SharedPreferences sinaPref = getSharedPreferences("prinezo_sina", MODE_PRIVATE);
		if (sinaPref != null) {
			String access_token = sinaPref.getString("access_token", null);
			String uid = sinaPref.getString("uid", null);
			// Without both stored values no request is sent, and nothing here resets the loading
			// indicators.
			if ((uid != null) && (access_token != null)) {
				String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
				ApiClient client = new ApiClient(this);
				// The sina search takes no page argument, so paging does not change this request.
				client.searchOath(token, "1", access_token, uid, requestCallback);
			}
		}
	}
}
