/*
 * Handles the reply to the flower request made from showFlowerDialog: it splits the result and
 * shows the nickname, balance and flower count in a message dialog.
 */
package com.prinezo.decoder;

import android.content.Context;

import com.prinezo.R;

final class FlowerSendTask extends ResponseCallback {
	private final Context outerContext;

	FlowerSendTask(Context context, boolean showPro, String proTitle, String proMsg,
			boolean cancel, Context outerContext) {
		super(context, showPro, proTitle, proMsg, cancel);
		this.outerContext = outerContext;
	}

	// 解析返回结果并弹出提示
	@Override
	public final void onSuccess(Object... result) {

		// Expects at least three comma-separated fields, ordered balance, flower count, nickname;
		// the format string takes the nickname first.
		String[] data = ((String) result[0]).split(",");
		String balance = data[0];
		String flowerCount = data[1];
		String userNick = data[2];
		String message = String.format(outerContext.getResources().getString(
				R.string.receive_flowers), userNick, balance, flowerCount);
		AppUtils.showMessageDialog(outerContext, message, null);
	}

}
