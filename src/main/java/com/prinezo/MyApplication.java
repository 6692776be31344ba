/*
 * Runs once per process before any activity. It initialises the app's ImageLoader, puts the
 * EmojiParser singleton into dataManager and loads its emojis.
 */
package com.prinezo;

import android.app.Application;

import com.prinezo.emoji.EmojiParser;
import com.prinezo.image.ImageLoader;

/**
 * application实例
 */
public class MyApplication extends Application {

	public boolean ready = false;
	public EmojiParser dataManager;

	/**
	 * application初始化操作
	 */
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(this);
		dataManager = EmojiParser.getInstance(MyApplication.this);
		dataManager.loadEmojis(MyApplication.this);
		
		
	}

}
