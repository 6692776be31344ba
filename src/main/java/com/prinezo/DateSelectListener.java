/*
 * Callback through which DateSelectDialog delivers the formatted date text and the selected type.
 */
package com.prinezo;

interface DateSelectListener {
	public abstract void onDateSelected(String date, int type);
}
