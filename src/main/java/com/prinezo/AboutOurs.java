/*
 * Shows a static about page; its two public methods take a View so they can act as click handlers,
 * and each opens an external web page.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class AboutOurs extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutours);
    }
    
    public void gosina(View v) {
		Uri uri = Uri.parse("http://e.weibo.example/momappsns");
		// ACTION_VIEW with an http URI lets the system choose a browser, and startActivity throws
		// if no app can handle it.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
    	
    }
    public void gotencent(View v) {
		Uri uri = Uri.parse("http://t.qq.example/momteam");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
    }

}
