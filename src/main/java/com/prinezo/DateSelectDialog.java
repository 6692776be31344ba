/*
 * Dialog offering three type choices and a date picker. onCreate inflates the layout, caches the
 * buttons and the DatePicker, and attaches one shared DateSelectClickListener to all five buttons.
 * That listener writes selectedType, year, month and day back into these package-private fields,
 * then reports through the DateSelectListener given at construction.
 */
package com.prinezo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;

public final class DateSelectDialog extends Dialog {

	DatePicker datePicker;
	DateSelectListener listener;
	String year;
	String month;
	String day;
	/**
	 * Type 1 is used when no choice is clicked before OK.
	 */
	int selectedType = 1;

	/**
	 * Created during construction, so it already exists when onCreate attaches it to the buttons.
	 */
	private View.OnClickListener clickListener = new DateSelectClickListener(
			this);

	private RadioButton maleButton;
	private RadioButton femaleButton;
	private RadioButton otherButton;
	private Button okButton;
	private Button cancelButton;

	public DateSelectDialog(Context context, DateSelectListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		requestWindowFeature(1);

		setContentView(2130903041);

		this.maleButton = ((RadioButton) findViewById(2131427384));
		this.femaleButton = ((RadioButton) findViewById(2131427385));
		this.otherButton = ((RadioButton) findViewById(2131427386));

		this.datePicker = ((DatePicker) findViewById(2131427388));

		this.okButton = ((Button) findViewById(2131427389));
		this.cancelButton = ((Button) findViewById(2131427390));
		this.maleButton.setOnClickListener(this.clickListener);
		this.femaleButton.setOnClickListener(this.clickListener);
		this.otherButton.setOnClickListener(this.clickListener);
		this.okButton.setOnClickListener(this.clickListener);
		this.cancelButton.setOnClickListener(this.clickListener);
	}
}
