/*
 * Hosts the four main screens in a TabHost driven by a bottom RadioGroup: each radio id maps to a
 * tab tag, and onCheckedChanged both recolors the buttons and switches the tab. onCreate marks the
 * application ready, builds the tabs from intents for TabFeed, TabSquare, TabFriend and TabMore,
 * selects the home tab and registers a receiver for the "finish" action. It then starts the update
 * check, the push service and the sound manager. onDestroy clears the ready flag and unregisters
 * that receiver, and the back key moves the task to the background instead of closing it.
 */
package com.prinezo;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.SoundManager;
import com.prinezo.update.UpdateManager;

public class Tab extends TabActivity implements RadioGroup.OnCheckedChangeListener{
	private TabHost tabHost;
	private RadioGroup radioGroup;
	private Intent feedIntent;
	private Intent squareIntent;
	private Intent friendIntent;
	private Intent moreIntent;
	/**
	 * These radio ids are recolored on every check change, and each one must have a matching case
	 * in onCheckedChanged.
	 */
	private final int[] tabButtonIds = {R.id.main_feed, R.id.main_square,
			R.id.main_friend, R.id.main_more };
	private BroadcastReceiver finishReceiver = new FinishReceiver(Tab.this);
	private TabHost.TabSpec createTabSpec(String tabName, int tabText,
			int tabImg, Intent intent) {
		return tabHost
				.newTabSpec(tabName)
				.setIndicator(getString(tabText),
						getResources().getDrawable(tabImg)).setContent(intent);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Colors follow each button's actual checked state, not the checkedId argument.
		for (int tab_id : tabButtonIds) {
			if (!((RadioButton) radioGroup.findViewById(tab_id)).isChecked()) {
				((RadioButton) radioGroup.findViewById(tab_id))
						.setTextColor(this.getResources().getColor(R.color.mother_text_color));

			} else {
				((RadioButton) radioGroup.findViewById(tab_id))
						.setTextColor(this.getResources().getColor(R.color.tab_text_color));
			}
		}

		// These tags must equal the ones given to createTabSpec in onCreate, or the tab does not
		// switch.
		switch (checkedId) {
		case R.id.main_feed:
			tabHost.setCurrentTabByTag("tab_tag_home");
			break;
		case R.id.main_square:
			tabHost.setCurrentTabByTag("tab_tag_square");
			break;
		case R.id.main_friend:
			tabHost.setCurrentTabByTag("tab_tag_friend");
			break;
		case R.id.main_more:
			tabHost.setCurrentTabByTag("tab_tag_more");
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab);
		((MyApplication) getApplicationContext()).ready = true;
		radioGroup = (RadioGroup) findViewById(R.id.tab_menu);
		radioGroup.setOnCheckedChangeListener(this);
		feedIntent = new Intent(this, TabFeed.class);
		squareIntent = new Intent(this, TabSquare.class);
		friendIntent = new Intent(this, TabFriend.class);
		moreIntent = new Intent(this, TabMore.class);
		tabHost = this.getTabHost();
		TabHost.TabSpec messageTab = createTabSpec(
				"tab_tag_home", R.string.tab_msg, R.drawable.home_tab, feedIntent);
		tabHost.addTab(messageTab);
		TabHost.TabSpec squareTab = createTabSpec(
				"tab_tag_square", R.string.tab_square, R.drawable.square_tab, squareIntent);	
		tabHost.addTab(squareTab);
		TabHost.TabSpec friendTab = createTabSpec(
				"tab_tag_friend", R.string.tab_friend, R.drawable.friend_tab, friendIntent);
		tabHost.addTab(friendTab);
		TabHost.TabSpec moreTab = createTabSpec(
				"tab_tag_more", R.string.tab_more, R.drawable.more_tab, moreIntent);
		tabHost.addTab(moreTab);
		// Applies the initial colors and shows the home tab without changing which radio is
		// checked.
		onCheckedChanged(radioGroup, R.id.main_feed);
		IntentFilter filter=new IntentFilter();
		filter.addAction("finish");
		// Registered here and unregistered in onDestroy, so each create is paired with one
		// unregister.
		registerReceiver(finishReceiver, filter);
		UpdateManager manager = new UpdateManager(this);
		// 检查软件更新
		manager.checkForUpdate();
		PushManager.startWork(getApplicationContext(),PushConstants.LOGIN_TYPE_API_KEY, AppUtils.getMetaData(this, "api_key"));
		SoundManager.getInstance().init(getApplication());
	}

	@Override
	protected void onDestroy() {
		((MyApplication) getApplicationContext()).ready = false;
		super.onDestroy();
		unregisterReceiver(finishReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back keeps the activity alive by sending the whole task to the background.
			moveTaskToBack(true);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs AppUtils.cancelNotification on every resume, not only on the first start.
		AppUtils.cancelNotification(this);
	}
}
