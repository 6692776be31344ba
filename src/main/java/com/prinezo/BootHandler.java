/*
 * Decides where BootActivity goes when this handler's message arrives. With stored credentials it
 * starts a login through ApiClient and hands the result to LoginCallback. Otherwise it opens
 * StartActivity and finishes the boot screen.
 */
package com.prinezo;

import android.content.Intent;
import android.os.Message;

import com.prinezo.api.ApiClient;
import com.prinezo.decoder.AppUtils;

final class BootHandler extends android.os.Handler {

	BootActivity activity;

	BootHandler(BootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		String[] creds = AppUtils.getCredentials(this.activity);
		if (creds != null) {
			LoginCallback callback = new LoginCallback(this.activity, this.activity,
					true, "提示", "正在登录", true);
			new ApiClient(this.activity).login(creds[0], creds[1], "", "",
					callback);
		} else {
			Intent intent = new Intent(this.activity, StartActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}

}
