/*
 * Shows an untitled dialog whose title and summary are prefilled from args. Tapping share_post
 * writes the edited texts and a fixed app name back into that same Bundle. It then hands the
 * Bundle to the callback when one is set and dismisses the dialog.
 */
package com.prinezo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

public final class ShareInfoDialog extends Dialog implements OnClickListener {

	private Bundle args = null;
	private ResultCallback callback = null;
	private TextView titleView = null;
	private TextView summaryView = null;

	public ShareInfoDialog(Context context, Bundle args, ResultCallback callback) {
		super(context);
		this.callback = callback;
		this.args = args;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.share_post) {
			// Appending "" turns the CharSequence into a String before it is stored.
			args.putString("title", titleView.getText() + "");
			args.putString("summary", summaryView.getText() + "");
			args.putString("appName", "麻麻帮");
			if (callback != null) {
				callback.onResult(args);
			}
			dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android rejects the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share_dialog);
		titleView = (TextView) findViewById(R.id.share_title);
		summaryView = (TextView) findViewById(R.id.share_summary);
		findViewById(R.id.share_post).setOnClickListener(this);
		// view init
		titleView.setText(args.getString("title"));
		summaryView.setText(args.getString("summary"));
	}

}
