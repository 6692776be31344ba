/*
 * Hosts SquareMediaModeActivity as an embedded child through the LocalActivityManager and shows
 * the child's decor view as its own content. Back presses go to whichever child is current.
 */
package com.prinezo;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class TabSquare extends ActivityGroup {
	/**
	 * Static; onCreate sets it to the most recently created instance.
	 */
	public static ActivityGroup activityGroup;

	@Override
	public void onBackPressed() {
		// 在继承ActivityGroup的情况下, 获取当前显示Activity并执行BACK命令.
		activityGroup.getLocalActivityManager().getCurrentActivity().onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityGroup = this;
		Intent intent = new Intent(TabSquare.this, SquareMediaModeActivity.class);
		Window window = activityGroup.getLocalActivityManager().startActivity("SquareMediaModeActivity", intent);
		View view = window.getDecorView();
		activityGroup.setContentView(view);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// As in TabMore, back is not passed to the superclass on key down.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			break;

		default:
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
