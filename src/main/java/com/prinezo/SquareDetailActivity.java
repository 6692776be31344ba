/*
 * Shows one post or question with its paged replies and lets the user refresh, reply and collect
 * from an arc menu. onCreate reads the subject from the saved bundle or the intent. The subject's
 * tag then picks the layout, the adapter and the API call, and onCreate starts the first load.
 * loadPosts keeps the page counter in the shared pageInfo and builds a new SquareDetailCallback
 * for each request. Results from screens opened with request codes 888 and 999 reload or patch the
 * list. Back returns the subject to the caller with result code 1.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prinezo.api.ApiClient;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.decoder.TencentManager;
import com.prinezo.feed.Invoice;
import com.prinezo.feed.ItemDetails;
import com.prinezo.feed.ItemList;
import com.prinezo.feed.ListingInfo;
import com.prinezo.view.bangmenu.ArcMenu;
import com.prinezo.view.xlistview.water.XListView.ListViewListener;
import com.prinezo.view.xlistview.water.XListView;
import com.tencent.tauth.Tencent;

/**
 * 文章详细页面
 * 
 */
public class SquareDetailActivity extends Activity implements
		ListViewListener{

	/**
	 * Paging state and loaded rows, shared with the adapter; pageIndex holds the last page number
	 * requested.
	 */
	SquareDetailData pageInfo;
	private int layoutId;
	ItemDetails subject;
	/**
	 * Copy of subject.getId(), sent with every list, collect and cancel request.
	 */
	String subjectId;
	BaseNoteAdapter adapter;
	/**
	 * Replaced on every request, so it only refers to the most recent callback.
	 */
	private ResponseCallback callback;
	    XListView listView;
	private Button actionButton;
	/**
	 * 0 when the subject tag is "0", otherwise 1. It picks the layout, the adapter, postOne or
	 * quesOne, and how a new comment reloads the list.
	 */
	int type;

	/**
	 * 唯一的要关注的帖子
	 */
	private String repID;
	private String tag = getClass().getName();
	private boolean debug = true;
	/**
	 * Holds the first argument of the latest loadPosts call.
	 */
	boolean loadMore;
	ProgressBar progressBar;

    ArcMenu arcMenu;
    /**
     * Instance array, so swapping entry 1 in onCreate affects only this activity; the index of
     * each entry is the id passed to DetailMenuClickListener.
     */
    final int[] iconIds = { R.drawable.ic_publish_refresh,
    		R.drawable.ic_publish_new_enable,
    		R.drawable.ic_publish_photo,R.drawable.ic_publish_open_camera};
	ListingInfo userInfo;
	/**
	 * Index into pageInfo.items of the row whose replies receive the invoice returned for request
	 * 999; defaults to the first row.
	 */
	int position=0;

	/**
	 * 加载结束后隐藏进度条并停止列表的刷新和加载
	 */
	final void resetList() {
		progressBar.setVisibility(View.GONE);
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setHeaderTime(com.baidu.android.common.util.ApiUtils.getRefreshTime());
	}

	@Override
	public final void onRefresh() {
		// reset makes pageIndex 0, so the pre-increment below requests page 1.
		loadPosts(subjectId,true,false);

	}

	/**
	 * With reset the counter goes to 0 and the request sends "1"; a following onLoadMore sends
	 * "2". A null repID is sent as an empty string, and first is sent as "1" or "".
	 */
	public final void loadPosts(String subjectId, boolean reset,boolean first) {
		loadMore=first;
		callback = new SquareDetailCallback(this,this);
		if (reset)
			pageInfo.pageIndex=0;
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		// Posts use postOne and questions use quesOne, with identical arguments.
		if (type == 0) {
			new ApiClient(this).postOne(token, subjectId,
					String.valueOf(++pageInfo.pageIndex),
					repID == null ? "" : repID, first ? "1" : "", callback);
		} else {
			new ApiClient(this).quesOne(token, subjectId,
					String.valueOf(++pageInfo.pageIndex),
					repID == null ? "" : repID, first ? "1" : "", callback);
		}
	}

	@Override
	public final void onLoadMore() {
		// No reset, so the request continues from the last page, e.g. page 2 after page 1.
		loadPosts(subjectId,false,false);
	}

	/**
	 * 回退并返回修改之后的文章内容
	 */
	public final void finishWithResult() {
		// Result code 1 with the subject under "subject" is what the square list screens check for
		// on request code 0 to copy the label back.
		Intent intent = new Intent();
		intent.putExtra("subject", subject);
		setResult(1, intent);
		finish();
	}

	/**
	 * 收藏该条文章
	 */
	public	final void collectPost() {
		callback = new SquareDetailCollectCallback(this,this, true, "提示",
				"正在收藏", true);
		new ApiClient(this).collPost(com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token"),
				subjectId, callback);

	}

/**
 * 取消收藏该条文章
 */
	public	final void cancelCollect() {
		callback = new SquareDetailCancelCollectCallback(this, this,true,
				"提示", "正在取消", true);
		new ApiClient(this).delCollPost(com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token"),
				subjectId, callback);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(debug)	Log.e(tag, "resultCode=" + resultCode + ",requestCode="
				+ requestCode);
		// Unhandled request codes skip the switch body and go straight to the Tencent forwarding
		// below.
		switch (requestCode) {
		case 888:
			// 发表评论之后刷新界面
			if (data != null) {
				// Posts reload page 1 with the first flag set; questions empty their rows and
				// reload page 1 without it.
				if (type == 0)
					loadPosts(subjectId,true,true);
				else{
					pageInfo.items.clear();
					loadPosts(subjectId,true,false);
				}
			}
			break;
		//发表回复后刷新界面,增加被回复过的文章
		case 999:
			if (data != null) {
				/**
				 * 刷新数据
				 */
				Invoice invoice = (Invoice) data.getSerializableExtra("object");

				boolean needRefresh = data.getBooleanExtra("refresh_command", false);
				// Both the flag and a non-null invoice are required. The invoice is inserted at
				// the top of the target row's replies, and the early return skips the Tencent
				// forwarding.
				if(needRefresh&&invoice!=null){
					((ItemList)pageInfo.items.get(position)).getItems().add(0,invoice);
					adapter.notifyDataSetChanged();
					return;
				}
			}
			break;

		default:
			break;	
		}
		// getInstance is called before the static tencentClient field is read; results are
		// forwarded only when that field is non-null.
		TencentManager.getInstance(getApplicationContext());
		Tencent mTencent = TencentManager.tencentClient;
		if (mTencent != null) {
			mTencent.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		com.umeng.a.a_2.b();
		Intent i = getIntent();
		if (savedInstance != null) {
			// On recreation only the subject comes back; repID stays null, so later requests send
			// an empty repID.
			subject = (ItemDetails) savedInstance.getSerializable("subject");
		} else {
			subject = (ItemDetails) i.getSerializableExtra("subject");
			repID = i.getStringExtra("repID");

		}
		userInfo=com.baidu.android.common.util.ApiUtils.readMotherObject();
		// subject must be present in the bundle or the intent, since getId and getTag are called
		// on it directly.
		subjectId = subject.getId();
		type=subject.getTag().equals("0")?0:1;
		pageInfo = new SquareDetailData(this);
		if (type == 0) {
			com.umeng.a.a_2.a(this, StatEvent.SQUARE_VIEW_POST_DETAIL
					.name());
			layoutId = R.layout.square_post;
		} else {
			com.umeng.a.a_2.a(this, StatEvent.SQUARE_VIEW_QUESTION_DETAIL
					.name());
			layoutId = R.layout.square_question;
		}
		this.setContentView(layoutId);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_with_pen);
        actionButton = (Button) findViewById(R.id.btn_left);
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(new RefreshClickListener(this));
		Button rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.GONE);
        arcMenu=(ArcMenu)findViewById(R.id.arc_menu);

        // Label "1" swaps icon 1 for another drawable and label "0" restores the default; any
        // other label leaves the array as declared.
        if(subject.getLabel()!=null&&subject.getLabel().equals("1")){
        	iconIds[1]=2130837626;
        }

        if(subject.getLabel()!=null&&subject.getLabel().equals("0")){
        	iconIds[1]=R.drawable.ic_publish_new_enable;
        }

        final int count = iconIds.length;
        // Each ImageView gets id j, matching its index in iconIds and the index given to its click
        // listener.
        for (int j = 0; j < count; j++) {
            ImageView item = new ImageView(this);
            item.setId(j);
            item.setImageResource(iconIds[j]);
            arcMenu.addItem(
                item,
                new DetailMenuClickListener(this,j));
        }


		progressBar = (ProgressBar) findViewById(R.id.pb_progress);
		listView = (XListView) findViewById(R.id.lv_content);
		listView.setFooterEnabled(false);
		adapter = (type==0)?new FeedNoteAdapter(this,
				pageInfo):new QuestionListAdapter(this,pageInfo);

		listView.setAdapter(adapter);
		listView.setRefreshListener(this);
		progressBar.setVisibility(View.VISIBLE);
		// The first load resets paging and does not send the first flag.
		loadPosts(subjectId,true,false );
		listView.setOnItemClickListener(new DetailItemClickListener(this));
	}
	


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the result and finishes, and the key is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
		}

		return super.onKeyDown(keyCode, event);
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
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the subject is saved; loaded rows and paging are rebuilt by the reload in onCreate.
		outState.putSerializable("subject", subject);
	}

}
