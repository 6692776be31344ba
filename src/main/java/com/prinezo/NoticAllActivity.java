/*
 * Shows the stored notices in a pull-to-refresh list. onCreate sets up the header, where the left
 * button becomes the clear-notices button and the right one is hidden. It then binds the adapter
 * and the item click and long-click listeners, and reads notices from NoticeDao into the notices
 * field. Finally it registers NoticeBroadcastReceiver for the new-notice action that NoticeService
 * sends after storing notices. onDestroy unregisters that receiver, and onRefresh runs the same
 * NoticeDao query again before ending the list's refresh state.
 */
package com.prinezo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.database.NoticeDao;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;
import java.util.List;

public class NoticAllActivity extends Activity implements ListViewListener
{
	XListView			    noticeList;
	NoticeAdapter		  adapter;
	private ProgressBar progressBar;
	NoticeDao noticeRepository;
  List              notices = new ArrayList();
	
  @Override
  protected void onDestroy() 
  {
    super.onDestroy();
    // Pairs with the registration at the end of onCreate; without it LocalBroadcastManager would
    // keep a reference to this activity's receiver after the activity is gone.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(newNoticeReceiver);
  }

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.xlistview);
		
    TextView titleView = (TextView) findViewById(R.id.app_title);
    titleView.setText(R.string.notice);
    
    // The header layout is shared, so the left header button is reused as the clear-notices button
    // and the right one is hidden below.
    Button clearNoticeButton = (Button) findViewById(R.id.signup_login_header_btn_left);
    clearNoticeButton.setVisibility(View.VISIBLE);
    
		Button backButton = (Button) findViewById(R.id.signup_login_header_btn_right);
    backButton.setVisibility(View.GONE);
    
    clearNoticeButton.setOnClickListener(new NoticeCloseListener(this));

    progressBar = (ProgressBar) findViewById(R.id.resource_progressbar);
  
		noticeList = (XListView) findViewById(R.id.resource_list);
		noticeList.setFooterEnabled(false);
		adapter = new NoticeAdapter(this);
		noticeList.setAdapter(adapter);
		noticeList.setRefreshListener(this);
		noticeRepository = new NoticeDao(this);

	  // Replaces the empty list created at the field, and the adapter is told of the change right
	  // after.
	  notices = noticeRepository.getNotices(1, 3);

		adapter.notifyDataSetChanged();
		
    progressBar.setVisibility(View.GONE);
    
    noticeList.setOnItemClickListener(new NoticeItemClickListener(this));
    
    noticeList.setOnItemLongClickListener(new NoticeLongClickListener(this));

    newNoticeReceiver = new NoticeBroadcastReceiver(this);
    
    // The action string must match the one NoticeService broadcasts once it has saved new notices,
    // or this receiver never fires.
    LocalBroadcastManager.getInstance(this).registerReceiver(newNoticeReceiver, new IntentFilter("com.prinezo.broadcast_notice_service_notice_new"));
	}

	@Override
	public final void onRefresh() 
	{	
    notices.clear();
    notices = noticeRepository.getNotices(1, 3);
    adapter.notifyDataSetChanged();
    // Ends the pull-to-refresh state once the reload is done, so the list header returns to its
    // idle look.
    noticeList.stopRefresh();
  }
	
	private BroadcastReceiver newNoticeReceiver;


	@Override
	public final void onLoadMore() 
	{	
  }
}
