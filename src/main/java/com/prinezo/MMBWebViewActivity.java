/*
 * Shows a web page whose URL and title come from the "url" and "titleDesc" extras. Only the left
 * title button is shown, and it closes the screen.
 */
package com.prinezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

/**
 * webview activity
 * 
 */
public class MMBWebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		// titleDesc must be a string resource id. The default 0 is not a valid resource, and
		// setText(0) would throw Resources.NotFoundException.
		int titleDesc = intent.getIntExtra("titleDesc", 0);
		Button button = (Button) findViewById(R.id.btn_title_left);
		button.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(titleDesc);
		Button rightTitle = (Button) findViewById(R.id.btn_title_right);
		rightTitle.setVisibility(View.GONE);
		// 设置监听器
		button.setOnClickListener(new FinishClickListener(this));

		WebView webView = (WebView) findViewById(R.id.webview_page);
		WebSettings settings = webView.getSettings();
		// Only the text size is changed; every other WebView setting keeps its default.
		settings.setTextSize(WebSettings.TextSize.SMALLEST);
		webView.loadUrl(url);
	}
}
