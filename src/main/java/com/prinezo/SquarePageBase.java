/*
 * Abstract base for the square list screens. It holds which list is shown (entrance), the topic,
 * the group id, the note list and the paging counters, and saves and restores them across
 * recreation. It also builds the topic popup and the arc menu. loadPage(boolean) picks one
 * ApiClient list call from the entrance and passes one shared SquareListTask as the callback.
 * Subclasses supply onLoadDone, showProgress and hideProgress. On the HOME entrance back returns
 * false without calling super.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.prinezo.api.ApiClient;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.popup.Alignment;
import com.prinezo.popup.MenuItem;
import com.prinezo.popup.PopupListener;
import com.prinezo.popup.PopupMenu;
import com.prinezo.view.bangmenu.ArcMenu;

import java.util.ArrayList;

public abstract class SquarePageBase extends Activity implements PopupListener {
	/**
	 * Saved and restored with the rest of the list state.
	 */
	protected int pageCount;

	public abstract void onLoadDone(boolean hasMore);

	public abstract void showProgress();

	/**
	 * Holds fromRefresh of the latest loadPage call.
	 */
	boolean loading;

	/**
	 * Reassigned from the bundle in onCreate, which runs before subclasses build their adapters on
	 * it.
	 */
	protected ArrayList noteList = new ArrayList();
	/**
	 * Last page number requested.
	 */
	protected int pageNo;

	/**
	 * pageNo is incremented first and then forced to 1 on refresh. For example, pageNo 3 becomes 4
	 * on load more and 1 on refresh. Each entrance sends at most one request; the guest preview
	 * pages the topics like HOME. Entrances not listed here send none.
	 */
	public final void loadPage(boolean fromRefresh) {
		pageNo++;
		loading = fromRefresh;
		if (loading)
			pageNo = 1;
		ApiClient api = new ApiClient(this);
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		if (entrance.equals(TabType.GROUP)) {
			api.groupPostList(token, pageNo, groupId, pageCallback);
		}
		if (entrance.equals(TabType.HOME) || entrance.equals(TabType.HAVEALOOK)) {
			// Topic codes must be numeric; Integer.valueOf throws NumberFormatException otherwise.
			String currentTopic = topic.getCode();
			api.homeLargePostList(token, pageNo,
					Integer.valueOf(currentTopic), pageCallback);
		}
		if (entrance.equals(TabType.MYCOLLPOST)) {
			api.myCollPost(token, pageNo, pageCallback);
		}
		if (entrance.equals(TabType.MYPOST)) {
			api.myPost(token, pageNo, pageCallback);
		}
		if (entrance.equals(TabType.MYRESPONSE)) {
			api.myRepost(token, pageNo, pageCallback);
		}
		if (entrance.equals(TabType.MYBROWSER)) {
			api.myViewPost(token, pageNo, pageCallback);
		}
	}

	/**
	 * Set only for the GROUP entrance from the "groupid" extra; saved under the same key.
	 */
	private String groupId;

	public abstract void hideProgress();

	/**
	 * Defaults used when the intent carries no entrance.
	 */
	public TabType entrance = TabType.HOME;
	public TopicType topic = TopicType.Topic_All;
	public PostType topicHolder;

	/**
	 * Built in onCreate, so centerView works only after onCreate.
	 */
	private PopupMenu menuPopup;
	protected ArcMenu arcMenu;

	public final void initArcMenu() {
		// Needs a layout with arc_menu, so subclasses call this after setContentView.
		arcMenu=(ArcMenu)findViewById(R.id.arc_menu);

		// The index j given to each listener is the icon's position in the static iconIds, so the
		// array order defines the menu actions.
		final int count = iconIds.length;
		for (int j = 0; j < count; j++) {
			ImageView item = new ImageView(this);
			item.setImageResource(iconIds[j]);
			arcMenu.addItem(
				item,
				new SquareQuickMenuClickListener(
				this,j));
		}
	}

	public final void centerView(View v) {
		menuPopup.show(v, Alignment.CENTER);
	}

	/**
	 * 发起讨论按钮点击监听
	 */
	private View.OnClickListener clickListener = new SquarePublishMenuClickListener(this);
	ActionPopupWindow popupWindow;

	/**
	 * 显示发起讨论弹出框
	 */
	public final void showPopup() {
		// A new popup is built on each call, listing the tags from ApiUtils.readMotherObject().
		popupWindow =new ActionPopupWindow(
				this,
                R.string.publish_title,
				com.baidu.android.common.util.ApiUtils.readMotherObject().getTags(),
                clickListener);
        popupWindow.showAtLocation((View) findViewById(android.R.id.content),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	/**
	 * 列表数据加载回调
	 */
	private ResponseCallback pageCallback = new SquareListTask(this,this);

	/**
	 * Static, so every instance shares the same three icons.
	 */
	private static int[] iconIds = { R.drawable.ic_publish_refresh,
			2130837608,R.drawable.ic_publish_categories };

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		com.umeng.a.a_2.b();
		// On recreation the entrance, topic, group, list and paging counters come from the bundle. The
		// intent is read only on a fresh start.
		if (savedInstance != null) {
			entrance = (TabType) savedInstance
					.getSerializable("entrance");
			topic = (TopicType) savedInstance
					.getSerializable("topic");
			noteList = (ArrayList) savedInstance
					.getSerializable("noteList");
			pageNo = savedInstance.getInt("pageNo");
			pageCount = savedInstance.getInt("pageCount");
			groupId = savedInstance.getString("groupid");

		} else {
			Intent i = getIntent();
			TabType entryType = (TabType) i
					.getSerializableExtra("entrance");
			// A missing extra keeps the HOME default.
			if (entryType != null) {
				entrance = entryType;
				if (entryType.equals(TabType.GROUP))
					groupId = i.getStringExtra("groupid");
			}
		}

		ArrayList actions = new ArrayList();
		// One popup entry per TopicType, in enum order, each bound to its topic.
		for (TopicType action : TopicType.values()) {
			MenuItem item = new MenuItem();
			item.setLabel(action.getLabel());
			item.setAction(new SquareTopicClickListener(this,action));
			actions.add(item);
		}

		menuPopup = new PopupMenu(this, 300, 600, actions);
		menuPopup.setListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (entrance.equals(TabType.HOME))
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				return false;
			default:
				break;
			}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys here must match those read in onCreate.
		outState.putSerializable("noteList", noteList);
		outState.putSerializable("entrance", entrance);
		outState.putSerializable("topic", topic);
		outState.putInt("pageNo", pageNo);
		outState.putInt("pageCount", pageCount);
		outState.putString("groupid", groupId);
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
	
}
