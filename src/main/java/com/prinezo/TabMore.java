/*
 * Activity behind the "more" tab. Each public method that takes a View opens one screen. The
 * same-age search opens directly for a single group, or goes through a ChatSelectDialog whose
 * choice arrives in onItemPicked. Back key-down events are not passed to the superclass.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prinezo.feed.ListingInfo;
import com.prinezo.feed.ResultPage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabMore extends Activity implements ItemPickListener {

	/**
	 * Receives the group chosen in the ChatSelectDialog that equalage shows, because this activity
	 * is passed to that dialog as its ItemPickListener.
	 */
	@Override
	public final void onItemPicked(ResultPage group) {
        Intent searchView = new Intent(TabMore.this, SearchFriendResultActivity.class);
        searchView.putExtra("searchType", SearchMode.EQUALAGE);
        searchView.putExtra("group", group);
		startActivity(searchView);
	}
	
	public void aboutme(View view){
		startActivity(new Intent(TabMore.this, MyActivity.class));
	}
	
	public void equalage(View view){
		
		// Groups whose header street starts with "B" count as same-age groups. One such group
		// opens its search directly, several open a picker, and none does nothing.
		ListingInfo rootGroup = com.baidu.android.common.util.ApiUtils.readMotherObject();
		List<ResultPage> equalAgeGroups = new ArrayList<ResultPage>();
		@SuppressWarnings("unchecked")
		List<ResultPage> allGroups = (List<ResultPage>) rootGroup.getTags();
		
		for(ResultPage page : allGroups) {
            if (page.getHeader().getStreet().startsWith("B")) {
                equalAgeGroups.add(page);
            }
		}
		if (equalAgeGroups.size() == 1) {
	        Intent searchView = new Intent(TabMore.this, SearchFriendResultActivity.class);
	        searchView.putExtra("searchType", SearchMode.EQUALAGE);
	        searchView.putExtra("group", (Serializable) equalAgeGroups.get(0));
			startActivity(searchView);
		} else if (equalAgeGroups.size() > 0) {
			ChatSelectDialog dialog = new ChatSelectDialog(this, equalAgeGroups, this, R.style.AppBaseTheme);
			dialog.show();
		}
	}
	public void nearby(View view){
		Intent searchView = new Intent(TabMore.this, SearchFriendResultActivity.class);
		searchView.putExtra("searchType", SearchMode.NEARBY);
		startActivity(searchView);
	}
	public void notice(View view){
		startActivity(new Intent(TabMore.this, NoticAllActivity.class));
	}
	public void message(View view){
		startActivity(new Intent(TabMore.this, MessageMainActivity.class));
	}
	public void setting(View view){
		Intent settings = new Intent(TabMore.this, Settings.class);
        startActivity(settings);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.umeng.a.a_2.b();
		com.umeng.a.a_2.a(this, StatEvent.MORE_VIEW.name());
		
		// 设置标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout is set after the no-title request, which must come before it.
		setContentView(R.layout.tab_more);
		// 设置当前页面的标题
		TextView bartitle = (TextView)findViewById(R.id.bartitle);
		Button barright = (Button)findViewById(R.id.barright);
	
		// Only the title shows on this tab's bar; the right button is hidden.
		barright.setVisibility(View.GONE);
		
		bartitle.setText(R.string.title_tabmore);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is not passed to the superclass and false is returned; every other key goes to
		// Activity.onKeyDown.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			break;

		default:
			return super.onKeyDown(keyCode, event);
		}
		return false;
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
