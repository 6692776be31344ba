/*
 * Shows a full-screen splash bitmap as the background of a bare FrameLayout while a DbInitThread,
 * started in onCreate with this activity, runs. The bitmap is recycled in onStop and onDestroy and
 * decoded again in onRestart. onDestroy also cancels the timer if one is set. onResume and onPause
 * pass this activity to static methods of a_2.
 */
package com.prinezo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.Timer;

public class BootActivity extends Activity {
	Handler handler = new BootHandler(this);

	Timer timer;

	private Bitmap splashBitmap;

	private FrameLayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		com.umeng.a.a_2.b();
		com.umeng.a.a_2.a();
		layout = new FrameLayout(this);
		this.setContentView(layout);

		// 得到相对应bitmap对象
		splashBitmap = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.boot);
		// 设置背景图片
		layout.setBackgroundDrawable(new BitmapDrawable(splashBitmap));

		// The thread receives this activity, so any work it finishes can reach it.
		new DbInitThread(this).start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.splashBitmap != null) {
			this.splashBitmap.recycle();
		}
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	@Override
	protected void onRestart() {
		// onStop recycled the earlier bitmap, so a new one is decoded and set before the activity
		// becomes visible again.
		splashBitmap = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.boot);
		layout.setBackgroundDrawable(new BitmapDrawable(splashBitmap));
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

	@Override
	protected void onStop() {
		if (this.splashBitmap != null) {
			this.splashBitmap.recycle();
		}
		super.onStop();
	}

}
