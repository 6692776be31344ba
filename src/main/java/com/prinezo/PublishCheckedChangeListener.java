/*
 * Shows the toast_info_publish_flag toast when the switch becomes checked; unchecking does
 * nothing.
 */
package com.prinezo;

import android.widget.CompoundButton;

import com.prinezo.decoder.AppUtils;

final class PublishCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	private PublishActivity activity;
	
	PublishCheckedChangeListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton btn, boolean flag) {
		if (flag)
			AppUtils.showToast(activity, R.string.toast_info_publish_flag);
	}
}
