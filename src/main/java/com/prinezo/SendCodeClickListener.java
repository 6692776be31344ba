package com.prinezo;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import com.prinezo.api.ApiClient;
import com.prinezo.decoder.ResponseCallback;

/**
 * Confirms the password reset: asks the server to send a new password to the account, by SMS
 * (accountType 1) or by e-mail (accountType 2), and shows the outcome.
 */
final class SendCodeClickListener implements DialogInterface.OnClickListener {
	private final LoginActivity activity;
	private final String account;
	private final Resources res;

	SendCodeClickListener(LoginActivity activity, String account, Resources res) {
		this.activity = activity;
		this.account = account;
		this.res = res;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new ApiClient(activity).passwordReset(account, activity.accountType,
				new ResponseCallback(activity, true, "提示", "正在发送", true) {
					@Override
					public void onSuccess(Object... objs) {
						// The reply is the server's result code; "100" means the new password is on its way.
						Toast.makeText(activity, res.getString("100".equals(objs[0])
								? R.string.resetSent : R.string.resetFailed), Toast.LENGTH_LONG).show();
					}
				});
	}
}
