/*
 * Passes this Application to ApplicationInitializer during process startup.
 */
package com.wbtech.ums;

import android.app.Application;

public class RazorApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Runs after the base class setup completes.
		ApplicationInitializer.init(RazorApplication.this);
	}
}
