/*
 * Runs the "More" tab, showing unread badges for private messages and notices and opening the
 * Mine, Message, Notice and Settings screens. Both badges are recomputed from the local database
 * on every onResume, using the helper from OrmLiteBaseActivity. A MoreReceiver is registered for
 * "NEW_MESSAGE" and "NEW_NOTIFICATION" from onCreate until onDestroy, and onResume and onPause
 * make matching calls into com.umeng.a.b_2.
 */
package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OrmLiteBaseActivity;
import com.j256.ormlite.stmt.Where;
import com.prinezo.pojo.Message;
import com.prinezo.pojo.Notice;
import com.prinezo.sqlite.DataHelper;

import java.sql.SQLException;
import java.util.List;

public class MoreActivity extends OrmLiteBaseActivity<DataHelper> {
	TextView titleView;
	TextView messageNumView;
	TextView noticeNumView;
	/**
	 * Created with this activity; registered in onCreate and unregistered in onDestroy.
	 */
	BroadcastReceiver receiver = new MoreReceiver(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// the back key is not handled on this tab
			return false;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_more);
		IntentFilter filter = new IntentFilter();
		filter.addAction("NEW_MESSAGE");
		filter.addAction("NEW_NOTIFICATION");
		registerReceiver(receiver, filter);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(R.string.more);	
		messageNumView = (TextView) findViewById(R.id.message_num);
		noticeNumView = (TextView) findViewById(R.id.notification_num);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.refreshMessageCount();
		this.refreshNoticeCount();	
		com.umeng.a.b_2.b(this);
	}

	/**
	 * Loads every unread notice row and uses the list size as the count; zero hides the badge, and
	 * a SQLException leaves the badge as it was.
	 */
	public void refreshNoticeCount(){
		try {		
			Where<Notice, Integer> where = getHelper().getNoticeDao().queryBuilder().where();
			// isRead 1 marks an unread notice
			where.eq("isRead", 1);
			List<Notice> notices = where.query();
			int count = notices.size();
			if(count>0){
				noticeNumView.setVisibility(View.VISIBLE);
				noticeNumView.setText(String.valueOf(count));
			}else{
				noticeNumView.setVisibility(View.GONE);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void refreshMessageCount(){
		try {
			// Counts unread messages across all conversations, not just one, using the same isRead
			// value 1 for unread.
			Where<Message, Integer> where = getHelper().getMessageDao().queryBuilder().where();
			where.eq("isRead", 1);										
			List<Message> messages = where.query();
			int count = messages.size();
			if(count>0){
				messageNumView.setVisibility(View.VISIBLE);
				messageNumView.setText(String.valueOf(count));
			}else{
				messageNumView.setVisibility(View.GONE);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each navigation method takes a View so it fits the signature of a click handler; the View
	 * itself is not used.
	 */
	public void mine(View view){
		startActivity(new Intent(this,MineActivity.class));
	}

	public void message(View view){
		startActivity(new Intent(this,MessageActivity.class));
	}

	public void notification(View view){
		startActivity(new Intent(this,NoticeActivity.class));
	}

	public void settings(View view){
		startActivity(new Intent(this,SettingsActivity.class));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.b_2.a(this);
	}
}
