/*
 * Routes clicks inside DateSelectDialog by view id. Three ids set selectedType to 1, 2 or 3. One
 * id builds a date string from the DatePicker and passes it with the type to the dialog's
 * listener. The last id only dismisses.
 */
package com.prinezo;

import android.view.View;

final class DateSelectClickListener implements View.OnClickListener {

	private DateSelectDialog dialog;

	DateSelectClickListener(DateSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView) {
		switch (paramView.getId()) {
		case 2131427384:
			this.dialog.selectedType = 1;
			break;
		case 2131427385:
			this.dialog.selectedType = 2;
			break;
		case 2131427386:
			this.dialog.selectedType = 3;
			break;
		case 2131427389:
			this.dialog.dismiss();
			this.dialog.year = String.valueOf(this.dialog.datePicker.getYear());
			// DatePicker months are zero-based, so adding 1 gives the calendar month; for example,
			// 0 becomes 1.
			int month = 1 + this.dialog.datePicker.getMonth();
			String monthStr = "";
			// Values up to 9 get a leading zero; for example, month 3 becomes "03", while 11 stays
			// "11".
			if (month <= 9)
				monthStr = "0" + month;
			this.dialog.month = String
					.valueOf((month <= 9) ? monthStr : Integer.valueOf(month));

			int day = this.dialog.datePicker.getDayOfMonth();
			String dayStr = "";
			if (day <= 9)
				dayStr = "0" + day;
			this.dialog.day = String.valueOf((day <= 9) ? dayStr : Integer
					.valueOf(day));
			String str = new StringBuilder(String
					.valueOf(this.dialog.year))
					.append("年").append(this.dialog.month).append("月")
					.append(this.dialog.day).append("日").toString();
			this.dialog.listener.onDateSelected(str, this.dialog.selectedType);
			// falls through to the cancel case
		case 2131427390:
			this.dialog.dismiss();
			break;
		}
	}
}
