/*
 * Suggestion-sending screen: it inflates mid_send_suggest, sets the title, shows both header
 * buttons, relabels the confirm_btn button with the send string, and gives each button a listener
 * built with this activity.
 */
package com.prinezo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class SugessActivity extends Activity {

	private TextView titleView;
	private Button confirmButton;
	private Button cancelButton;
	EditText contentInput;
	EditText contactInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mid_send_suggest);
		titleView = (TextView) findViewById(R.id.title);
		// confirmButton holds the cancel_btn view and cancelButton holds the confirm_btn view, so
		// the send label and SubmitClickListener both end up on confirm_btn.
		confirmButton = (Button) findViewById(R.id.cancel_btn);
		cancelButton = (Button) findViewById(R.id.confirm_btn);
		contentInput = (EditText) findViewById(R.id.content_value);
		contactInput=(EditText)findViewById(R.id.contact_value);
		titleView.setText(R.string.send_suggest);
		confirmButton.setVisibility(Button.VISIBLE);
		cancelButton.setVisibility(Button.VISIBLE);
		cancelButton.setText(R.string.send);

		confirmButton.setOnClickListener(new SugessFinishClickListener(this));

		cancelButton.setOnClickListener(new SubmitClickListener(this));
	}
}
