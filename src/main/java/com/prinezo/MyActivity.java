/*
 * Personal page. A header built from the stored mother profile (avatar, friend count, district,
 * sign and a second text line) sits above an XListView of that profile's tags in MyGroupAdapter.
 * onCreate shows the progress bar and calls onRefresh, which sends groupPostDay with the stored
 * token and a MyDataCallback; finishLoading hides the bar and stops the list's refresh. Each my*
 * handler passes a StatEvent name to a_2.a and then opens the friend, post, reply, collection,
 * micro-diary or browsed screen.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinezo.api.ApiClient;
import com.prinezo.constants.AreaLevel;
import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.ListingInfo;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

import java.util.HashMap;
import java.util.List;

public class MyActivity extends Activity implements ListViewListener {

	private ListingInfo userInfo;
	ProgressBar progressBar;

	MyGroupAdapter adapter;
	XListView listView;

	HashMap cache = new HashMap();
	private MyApplication app;
	private TextView friendCountText;
	private TextView districtText;
	private TextView signText;
	private TextView contentText;
	private ImageView avatarView;
	/**
	 * Passed to the avatar load as its loading listener, separate from the AppConfig.avatarOptions
	 * display options.
	 */
	private SimpleImageLoadingListener avatarOptions = new FadeInImageListener();

	/**
	 * 数据加载结束，隐藏进度条并停止刷新
	 */
	void finishLoading() {
		// Undoes what onCreate starts: the progress bar shown before onRefresh is hidden, and the
		// list's pull and load states are stopped.
		progressBar.setVisibility(View.GONE);
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.a.a_2.b();
		com.umeng.a.a_2.a(MyActivity.this, StatEvent.MY_VIEW.name());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my);

		// 隐藏title右侧按钮
		Button leftBtn = (Button) findViewById(R.id.btn_title_left);
		leftBtn.setVisibility(View.VISIBLE);
		Button rightBtn = (Button) findViewById(R.id.btn_title_right);
		rightBtn.setVisibility(View.GONE);

		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(R.string.title_my);
		// 设置监听器
		leftBtn.setOnClickListener(new MyCloseListener(this));

		app = (MyApplication) getApplicationContext();
		// header view
		LayoutInflater mInflater = LayoutInflater.from(this);
		// Inflated with a null parent, so the layout's root width and height attributes are not
		// applied and the list supplies its own.
		View headerView = mInflater.inflate(R.layout.my_header, null);
		avatarView = (ImageView) headerView.findViewById(R.id.avatar);
		friendCountText = (TextView) headerView.findViewById(R.id.friend);
		districtText = (TextView) headerView.findViewById(R.id.district);
		signText = (TextView) headerView.findViewById(R.id.sign);
		contentText = (TextView) headerView.findViewById(R.id.content);
		// Must return a profile, because every header field below is read from it.
		userInfo = com.baidu.android.common.util.ApiUtils.readMotherObject();
		// The count shown is the size of getItems().
		String friendCount = String.valueOf(userInfo.getItems().size());
		String district = userInfo.getCategory();
		DatabaseManager dm = new DatabaseManager(app);
		String path = "/data/data/com.prinezo/databases/mmb_district.db";
		// The district code is looked up in the local district database. The result is a
		// comma-separated name, and only its first part is shown, so "A,B,C" shows "A"; a null
		// result throws at split.
		String districtName = (String) dm.execute(
				Permission.District_Names_Read, path, false, null, district,
				AreaLevel.DISTRICT);
		String sign = userInfo.getColor();
		String consumption = userInfo.getSize();
		ImageLoader.getInstance().displayImage(
				AppUtils.getHeadUrl(userInfo.getLabel(), userInfo.getTag()), avatarView,
				AppConfig.avatarOptions, avatarOptions);
		friendCountText.setText(String.format(this.getResources().getString(
				R.string.my_friend_title), friendCount));
		districtText.setText(districtName.split(",")[0]);
		signText.setText(sign);
		contentText.setText(consumption);

		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		listView = (XListView) findViewById(R.id.list_myactivity);
		listView.addHeaderView(headerView);
		listView.setFooterEnabled(true);
		List group = userInfo.getTags();
		adapter = new MyGroupAdapter(this,group);
		listView.setAdapter(adapter);
		listView.setRefreshListener(this);
		// This second call wins, so the footer ends up disabled and onLoadMore is never needed.
		listView.setFooterEnabled(false);
		// Shown before the first request; finishLoading hides it.
		progressBar.setVisibility(View.VISIBLE);
		onRefresh();
	}

	/**
	 * 显示我的信息
	 */
	public void myFriend(View view) {
		com.umeng.a.a_2.a(MyActivity.this, StatEvent.MY_VIEW_TO_FRIEND.name());
		Intent intent = new Intent(this, TabFriend.class);
		intent.putExtra("isTab", false);
		startActivity(intent);
	}

	/**
	 * 显示我的信息
	 */
	public void myPost(View view) {
		com.umeng.a.a_2.a(MyActivity.this, StatEvent.MY_VIEW_TO_MY_POST.name());
		Intent intent = new Intent(this, SquareTextModeActivity.class);
		// entrance picks which list SquareTextModeActivity shows. The reply, collection and
		// browsed handlers reuse it with MYRESPONSE, MYCOLLPOST and MYBROWSER.
		intent.putExtra("entrance", TabType.MYPOST);
		startActivity(intent);
	}

	/**
	 * 显示我的信息
	 */
	public void myResponse(View view) {
		com.umeng.a.a_2.a(MyActivity.this, StatEvent.MY_VIEW_TO_MY_REPLY.name());
		Intent intent = new Intent(this, SquareTextModeActivity.class);
		intent.putExtra("entrance", TabType.MYRESPONSE);
		startActivity(intent);
	}

	/**
	 * 显示我的信息
	 */
	public void myFavor(View view) {
		com.umeng.a.a_2.a(MyActivity.this, StatEvent.MY_VIEW_TO_COLLECT.name());
		Intent intent = new Intent(this, SquareTextModeActivity.class);
		intent.putExtra("entrance", TabType.MYCOLLPOST);
		startActivity(intent);
	}

	/**
	 * 显示我的信息
	 */
	public void myMicroDiary(View view) {
		com.umeng.a.a_2.a(MyActivity.this, StatEvent.MY_VIEW_TO_MICRDIARY.name());
		Intent intent = new Intent(this, TabFeed.class);
		// Reads the stored profile again instead of the userInfo field, and passes its label as
		// mid.
		intent.putExtra("mid", com.baidu.android.common.util.ApiUtils.readMotherObject().getLabel());
		intent.putExtra("all", false);
		intent.putExtra("type", FeedType.MICROFEED);
		intent.putExtra("tab", false);
		startActivity(intent);
	}

	/**
	 * 显示我的信息
	 */
	public void myBrowser(View view) {
		com.umeng.a.a_2.a(MyActivity.this,
				StatEvent.MY_VIEW_TO_MY_BROWSED.name());
		Intent intent = new Intent(this, SquareTextModeActivity.class);
		intent.putExtra("entrance", TabType.MYBROWSER);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	/**
	 * 确保日志记录
	 */
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

	@Override
	public final void onRefresh() {

		// Every refresh builds a new callback and sends groupPostDay with the token stored at that
		// moment.
		MyDataCallback dialogCallback = new MyDataCallback(this, this);

		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		ApiClient client = new ApiClient(this);
		client.groupPostDay(token, dialogCallback);

	}

	@Override
	public final void onLoadMore() {

	}

}
