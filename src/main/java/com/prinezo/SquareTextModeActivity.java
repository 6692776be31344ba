/*
 * Text-only list of square posts for whichever entrance SquarePageBase read, with all paging done
 * by the base loadPage. On HOME it shows a topic header menu, the switch-to-media button and the
 * arc menu. Other entrances show a close button and hide the header, and the collected, own-post,
 * response and browsed lists also hide the arc menu. noteList from the base is handed to
 * CommentListAdapter, so rows follow the base list.
 */
package com.prinezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinezo.feed.ItemDetails;
import com.prinezo.popup.PopupListener;
import com.prinezo.view.RotateTriangle180;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;

/**
 * 纯文字模式
 * 
 * 
 */
public class SquareTextModeActivity extends SquarePageBase implements
		PopupListener, ListViewListener {
	private ProgressBar progressBar;
	/**
	 * Subject whose label is refreshed when the detail screen returns; restored from the bundle on
	 * recreation.
	 */
	ItemDetails currentSubject;
	private RotateTriangle180 triangle;
	private TextView titleView;
	private CommentListAdapter adapter;
	XListView listView;

	private void resetList() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
		progressBar.setVisibility(View.GONE);

	}

	@Override
	public final void onRefresh() {
		// Refresh makes the base request page 1.
		super.loadPage(true);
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
		// Load more continues from pageNo + 1, e.g. page 3 after page 2.
		super.loadPage(false);
	}

	@Override
	public final void onLoadDone(boolean hasMore) {
		progressBar.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		resetList();
		// The footer stays enabled only while the callback reports more pages.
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
		// Only request code 0 with result code 1 is handled, matching what SquareDetailActivity
		// returns.
		if (requestCode == 0
				&& resultCode == 1)
			if (resultCode == 1
					&& requestCode == 0) {
				// 用返回的文章更新当前文章的标记
				ItemDetails subject = (ItemDetails) data
						.getSerializableExtra("subject");
				currentSubject.setLabel(subject.getLabel());

			}
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		com.umeng.a.a_2.a(this,StatEvent.SQUARE_SIMPLE_MODE.name());
		com.umeng.a.a_2.b();
		// Must come before setContentView on the next line.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.general_frame);

		titleView = (TextView) findViewById(R.id.tv_title_text);
		triangle = (RotateTriangle180) findViewById(R.id.ic_attach);
		triangle.setVisibility(View.VISIBLE);
		titleView.setText(R.string.square_inner_text);
		Button actionButton = (Button) findViewById(R.id.btn_left);

		progressBar = (ProgressBar) findViewById(R.id.pb_progress);
		if (savedInstance != null)
			currentSubject = (ItemDetails) savedInstance
					.getSerializable("currentSelectedsubject");
		Button rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("图文并茂");

		// Outside HOME the close button shows, and the media switch and header menu are hidden.
		if (!entrance.equals(TabType.HOME)) {
			actionButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.GONE);
            findViewById(R.id.ll_header).setVisibility(View.GONE);
		}
		actionButton.setOnClickListener(new TextModeCloseListener(this));
		rightButton.setOnClickListener(new SquareMediaSwitchListener(this));
		initArcMenu();
		if (entrance.equals(TabType.MYCOLLPOST)
				|| entrance.equals(TabType.MYPOST)
				|| entrance.equals(TabType.MYRESPONSE)
				|| entrance.equals(TabType.MYBROWSER)) {
			arcMenu.setVisibility(View.GONE);
		}
		// The base noteList is already restored from the bundle when this adapter receives it.
		adapter = new CommentListAdapter(this, noteList);

		listView = (XListView) findViewById(R.id.lv_content);
		listView.setFooterEnabled(false);
		LinearLayout menu = (LinearLayout) findViewById(R.id.ll_header);
		// 如果请求来自第一页
		if (entrance.equals(TabType.HOME)) {
			menu.setOnClickListener(new TextModeClickListener(this));
			// The topic menu list is inflated and added as a list header only on HOME.
			RelativeLayout menuLayout = (RelativeLayout)LayoutInflater
					.from(this).inflate(R.layout.menu_list, null);
			ListView view = (ListView)menuLayout.findViewById(R.id.lv_children);
			view.setAdapter(new GroupByMenuAdapter(this));
			listView.addHeaderView(menuLayout);
		}

		listView.setAdapter(adapter);
		listView.setRefreshListener(this);
		listView.setOnItemClickListener(new SquareTextItemClickListener(this));
		progressBar.setVisibility(View.VISIBLE);
		// This also resolves to the base loadPage(true), so with the next line two page-1 requests
		// are sent at start-up.
		loadPage(true);
		super.loadPage(true);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the current subject is saved here; the base class saves list and paging state.
		outState.putSerializable("currentSelectedsubject", currentSubject);
	}

}
