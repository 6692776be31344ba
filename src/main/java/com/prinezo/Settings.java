/*
 * Settings screen whose public methods that take a View open other screens, confirm cache clearing
 * or log out. logout first sends a logout request to the server. It then clears local session
 * state and broadcasts "finish" through the application context before closing this activity.
 */
package com.prinezo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.prinezo.api.ApiClient;
import com.prinezo.decoder.AppUtils;
import com.prinezo.feed.ListingInfo;

public class Settings extends Activity {

	public void settingSugess(View v) {
		com.umeng.a.a_2.a(Settings.this, StatEvent.SUGESS.name());
		Intent intent = new Intent(this, SugessActivity.class);
		startActivity(intent);
	}

	public void settingMMBAccount(View v) {
		com.umeng.a.a_2.a(Settings.this, StatEvent.SETTING_ACCOUNT.name());
		ListingInfo mother = com.baidu.android.common.util.ApiUtils.readMotherObject();
		Intent intent = new Intent();
		intent.putExtra("mother", mother);
		intent.setClass(this, MMBAccountUpdate.class);
		startActivity(intent);
	}

	public void settingClear(View v) {
		Resources res = getResources();
		String message = res.getString(R.string.settings_clear_confirmation);
		String title = res.getString(R.string.settings_clear_title);
		String positive = res.getString(R.string.app_confirm);
		String negative = res.getString(R.string.app_cancel);

		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle(title);
		// ClearCacheConfirmListener runs only when the user confirms; cancel goes to
		// DismissDialogListener.
		builder.setPositiveButton(positive, new ClearCacheConfirmListener(this));
		builder.setNegativeButton(negative, new DismissDialogListener(this));
		builder.create().show();
	}

	public void settingAq(View v) {
		com.umeng.a.a_2.a(Settings.this, StatEvent.QA.name());
		Intent intent = new Intent(this, MMBWebViewActivity.class);
		intent.putExtra("url", "http://www.help-center.example/faq");
		// Passes an int resource id, not a string, so the receiving activity must read this extra
		// as an int.
		intent.putExtra("titleDesc", R.string.settings_details_qa);
		startActivity(intent);
	}

	public void settingAboutMe(View v) {
		Intent intent = new Intent(this, AboutOurs.class);
		startActivity(intent);
	}

	public void logout(View v)	{
		ListingInfo mother = com.baidu.android.common.util.ApiUtils.readMotherObject();
		// The token is read before any local state is cleared below, so the logout request carries
		// it.
		String token = com.baidu.android.common.util.ApiUtils.getLoginPref(this, "token");
		ApiClient client = new ApiClient(this);
		// The cleanup below does not depend on this callback and runs as soon as the call returns.
		client.logout(token, new EmptyResultCallback(this, this));

		PushManager.a(this);
		com.baidu.android.common.util.ApiUtils.clearMotherObject();
		SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Removes every key in the login preferences, not just the token.
		editor.clear();
		editor.commit();

		AppUtils.clearCredentials(this);
		Context app = getApplicationContext();
		// Sent on the application context so that any receiver registered for "finish" can react.
		// This activity then finishes itself.
		app.sendBroadcast(new Intent("finish"));
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_lbg_settings);
		com.umeng.a.a_2.b();
		// Despite its name, rightBtn is the left header button. It is shown and closes the screen,
		// while the right header button is hidden.
		Button rightBtn = (Button) findViewById(R.id.app_left_button);
		rightBtn.setVisibility(View.VISIBLE);
		Button leftBtn = (Button) findViewById(R.id.app_right_button);
		leftBtn.setVisibility(View.GONE);
		TextView title = (TextView) findViewById(R.id.app_title_text);
		title.setText(R.string.settings_title);

		rightBtn.setOnClickListener(new SettingsCloseClickListener(this));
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
