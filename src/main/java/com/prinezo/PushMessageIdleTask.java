/*
 * Response callback with an empty success handler; it inherits error handling from
 * ResponseCallback.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.decoder.ResponseCallback;

final class PushMessageIdleTask extends
		ResponseCallback {
	PushMessageIdleTask(PushMessageReceiver receiver, Context context) {
		super(context);
	}

	@Override
	public final void onSuccess(Object... results) {
	}
}
