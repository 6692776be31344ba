/*
 * Image-and-text list of home posts for the current topic, requested through homeLargePostList. It
 * takes topic, pageNo, the arc menu and saved list state from SquarePageBase, but pages with its
 * own private loadPage(int) and keeps its own page counter. onLoadDone, showProgress and
 * hideProgress implement the base class hooks. When started with entrance HAVEALOOK, the arc menu
 * is hidden, the right button opens OpenAccountClickListener, the left button closes and back
 * finishes. Otherwise the right button switches to text mode.
 */
package com.prinezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.api.ApiClient;
import com.prinezo.feed.ItemDetails;
import com.prinezo.view.RotateTriangle180;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

/**
 * 图文模式
 * 
 * 
 */
public class SquareMediaModeActivity extends SquarePageBase implements
		ListViewListener {
	/**
	 * Read from the intent separately from the base entrance and only compared with HAVEALOOK.
	 */
	TabType entrance2;
	private ProgressBar progressBar;
	/**
	 * Subject whose label is refreshed when the detail screen returns; restored from the bundle on
	 * recreation.
	 */
	ItemDetails currentSubject;
	private RotateTriangle180 triangle;
	private TextView titleView;

	XListView listView;
	SquareMediaAdapter adapter;
	/**
	 * Page that the next onLoadMore increments from; onLoadDone copies pageNo into it.
	 */
	int page = 0;
	int pageCount2 = 0;

	/**
	 * pageNo is written first, so onLoadDone can copy it back into page. The topic code must parse
	 * as an integer, or Integer.valueOf throws.
	 */
	private void loadPage(int pageNo) {
		this.pageNo = pageNo;
		new ApiClient(this).homeLargePostList(com.baidu.android.common.util.ApiUtils.getLoginPref(
				this, "token"), pageNo, Integer.valueOf(topic.getCode()),
				new MediaListCallback(this,this));
	}

	final void resetList() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onRefresh() {
		// Refresh always requests page 1, whatever was loaded before.
		page=1;
		loadPage(page);
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		if (visible)
			triangle.rotateUp();
		else
			triangle.rotateDown();
	}

	@Override
	public final void onLoadMore() {
		// From page 1 this requests page 2.
		page++;
		loadPage(page);
	}

	@Override
	public final void onLoadDone(boolean hasMore) {
		progressBar.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		resetList();
		// Pull-to-load stays enabled only while the callback reports more pages. The title then
		// switches to the current topic label. A page loaded through the base class (topic change,
		// arc refresh) also sets where load more goes on.
		page = pageNo;
		listView.setFooterEnabled(hasMore);
		titleView.setText(topic.getLabel());

	}

	@Override
	public final void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void hideProgress() {
		progressBar.setVisibility(View.GONE);
		resetList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 0 with result code 1 is handled, which is what
		// SquareDetailActivity.finishWithResult returns with the subject extra.
		if (requestCode == 0
				&& resultCode == 1)
			if (resultCode == 1
					&& requestCode == 0) {
				// 用返回的文章更新当前文章的标记
				ItemDetails subject = (ItemDetails) data
						.getSerializableExtra("subject");
				// Only the label is copied onto the kept subject; its other fields stay as they
				// were.
				currentSubject.setLabel(subject.getLabel());

			}
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		com.umeng.a.a_2.a(this,StatEvent.SQUARE_COMPLEX_MODE.name());
		com.umeng.a.a_2.b();
        // Window features must be requested before setContentView; the base onCreate above does
        // not set a content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.square_media);
		Intent intent = getIntent();

		entrance2 = (TabType) intent
				.getSerializableExtra("entrance");
		titleView = (TextView) findViewById(R.id.tv_title_text);
		titleView.setText(R.string.square_inner_text);
		progressBar = (ProgressBar) findViewById(R.id.pb_progress);
		if (savedInstance != null) {
			currentSubject = (ItemDetails) savedInstance
					.getSerializable("currentSelectedsubject");
		}
		triangle = (RotateTriangle180) findViewById(R.id.ic_attach);
		triangle.setVisibility(View.VISIBLE);
		Button textMode = (Button) findViewById(R.id.btn_right);
		textMode.setVisibility(View.VISIBLE);
		textMode.setText("纯文字");
		initArcMenu();
		// Guest preview: no arc menu, the right button is relabelled to open an account, and a
		// close button is shown on the left.
		if (entrance2 != null && entrance2.equals(TabType.HAVEALOOK)) {	
			arcMenu.setVisibility(View.GONE);
			textMode.setVisibility(View.VISIBLE);
			textMode.setText("注册");
			textMode.setOnClickListener(new OpenAccountClickListener(this));
			
			Button btn_left = (Button) findViewById(R.id.btn_left);
			btn_left.setVisibility(View.VISIBLE);
			btn_left.setOnClickListener(new CloseClickListener(this));
		} else {
             textMode.setOnClickListener(new SwitchToTextModeListener(this));
		}
		titleView.setOnClickListener(new ModeActionClickListener(this));
		listView = (XListView) findViewById(R.id.general_frame);
		listView.setFooterEnabled(false);
		listView.setRefreshListener(this);
		adapter = new SquareMediaAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		// onRefresh sets page to 1 again and sends the first request.
		page=1;
		onRefresh();
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the guest preview back finishes and is consumed. Otherwise back returns false
		// without calling super, so the default back handling does not run.
		if (entrance2 != null && entrance2.equals(TabType.HAVEALOOK) ) {
			switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				finish();
				return true;
			default:
				break;
			}
		} else {
			switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				return false;
			default:
				break;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the current subject is saved here; the base class saves list, topic and paging.
		outState.putSerializable("currentSelectedsubject", currentSubject);
	}

}
