/*
 * Lists every notice stored locally, sorted by NoticeComparator2, and lets the user mark notices
 * read or delete them all. loadNotices reloads the list from the database, and runs from onCreate,
 * onResume and pull-to-refresh. markRead, markAllRead and deleteAll change only the notice table,
 * so the shown list reflects them only after loadNotices runs again. A NoticeReceiver for
 * "NEW_NOTIFICATION" is registered at the end of onCreate and unregistered in onDestroy.
 */
package com.prinezo;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OrmLiteBaseActivity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.prinezo.adapter.NoticeAdapter;
import com.prinezo.pojo.Notice;
import com.prinezo.pojo.NoticeComparator2;
import com.prinezo.sqlite.DataHelper;
import com.prinezo.util.AppUtils;
import com.prinezo.view.xlistview.water.XListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoticeActivity extends OrmLiteBaseActivity<DataHelper> implements View.OnClickListener, XListView.OnRefreshListener {

	LinearLayout leftButtonParent, rightButtonParent, bottomBar;
	ImageView leftButton, rightButton;
	TextView titleView;
	XListView listView;
	ProgressBar loadingBar;
	NoticeAdapter adapter;
	/**
	 * Shared with the adapter, so loadNotices refills it in place instead of replacing it.
	 */
	List<Notice> notices = new ArrayList<Notice>();

	BroadcastReceiver receiver = new NoticeReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice);
		leftButtonParent = (LinearLayout) findViewById(R.id.left_button_parent);
		rightButtonParent = (LinearLayout) findViewById(R.id.right_button_parent);
		leftButtonParent.setVisibility(View.VISIBLE);
		rightButtonParent.setVisibility(View.VISIBLE);

		leftButton = (ImageView) findViewById(R.id.left_button);
		rightButton = (ImageView) findViewById(R.id.right_button);
		leftButton.setImageResource(R.drawable.icon_back);
		rightButton.setImageResource(R.drawable.settings_more);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("通知");
		listView = (XListView) findViewById(R.id.xlist);
		listView.setOnRefreshListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		loadingBar = (ProgressBar) findViewById(R.id.loadingprogress);
		adapter = new NoticeAdapter(this,notices);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NoticeItemClickListener(this));
		// onResume follows onCreate, so on first start the notices are queried twice.
		onRefresh();
		IntentFilter filter = new IntentFilter();
		filter.addAction("NEW_NOTIFICATION");
		registerReceiver(receiver, filter);
	}

	/**
	 * Sets isRead to 0 only on the row whose id equals the notice's id; a SQLException is only
	 * printed.
	 */
	public void markRead(Notice notice){
		try {
			UpdateBuilder<Notice, Integer> updateBuilder = getHelper().getNoticeDao().updateBuilder();
			Where<Notice, Integer> where = getHelper().getNoticeDao().queryBuilder().where();
			where.eq("id", notice.getId());
			updateBuilder.updateColumnValue("isRead", 0);
			updateBuilder.setWhere(where);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A SQLException skips the loading-bar, refresh-header and adapter updates, and is only
	 * printed.
	 */
	public void loadNotices(){		
		try {
			Dao<Notice, Integer> noticeDao = getHelper().getNoticeDao();
			notices.clear();
			List<Notice> list1 = noticeDao.queryForAll();
			notices.addAll(list1);				
			Collections.sort(notices, new NoticeComparator2());
			loadingBar.setVisibility(View.GONE);
			listView.stopRefresh();
			listView.stopLoadMore();
			// Pull-to-refresh is first enabled here, after a load has succeeded.
			listView.setPullRefreshEnable(true);
			listView.setRefreshTime(AppUtils.getRefreshTime());
			adapter.notifyDataSetChanged();			
		} catch (SQLException e) {
			e.printStackTrace();
		}	
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onRefresh() {
		loadNotices();	
	}

	@Override
	public void onLoadMore() {
			
	}

	public void onLeftBttonClick(View view){
		finish();
	}
	
	/**
	 * Opens a list dialog built from the message_settings array; NoticeSettingsListener receives
	 * the chosen item.
	 */
	public void onRightBttonClick(View view){
		Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("通知设置");
		builder.setItems(R.array.message_settings, new NoticeSettingsListener(this));
		Dialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * With no where clause, this sets isRead to 0 on every stored notice.
	 */
	public void markAllRead(){
		try {
			UpdateBuilder<Notice, Integer> updateBuilder = getHelper().getNoticeDao().updateBuilder();
			updateBuilder.updateColumnValue("isRead", 0);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Removes every notice row; the list on screen keeps its rows until loadNotices runs.
	 */
	public void deleteAll(){
		try {
			DeleteBuilder<Notice, Integer> deleteBuilder = getHelper().getNoticeDao().deleteBuilder();
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		onRefresh();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
