/*
 * Shows a splash screen for 3 seconds, then opens the index screen when a member is signed in or
 * the implicit "login" action otherwise, and finishes itself.
 */
package com.prinezo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.prinezo.accounts.AccountManager;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends BaseActivity {
	
	ImageView splashImage;
    private Timer timer;
    private final int startDelay = 0;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		timer = new Timer();
		// The timer fires on its own thread, so it only sends message 0 and the handler starts the
		// next screen on the main thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		}, 3 * 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer and removing a queued message keep a splash closed early from still
		// starting the next screen.
		timer.cancel();
		handler.removeMessages(0);
		super.onDestroy();
	}
	
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				String action = null;
				Intent intent_login = new Intent("login");
				intent_login.addCategory(Intent.CATEGORY_DEFAULT);
				Intent intent_index = new Intent(LoadingActivity.this, IndexActivity.class);
				// The signed-in check runs when the message arrives, not when the splash opened.
				if (AccountManager.getInstance().getCurrentMother() == null) {
					// User hasn't login, jump to LoginActivity
					action = intent_login.getAction();
				} else {
					action = "index";
				}
				
				Intent intent = null;
				if ("index".equals(action)) {
					intent = intent_index;
				} else if ("login".equals(action)) {
					intent = intent_login;
				}
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		}
	};
}
