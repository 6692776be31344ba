/*
 * Response callback that ignores successful results; its onError override just calls the inherited
 * ResponseCallback handling with the same arguments.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;

final class PushMessageCallbackTask extends
		ResponseCallback {
	PushMessageCallbackTask(PushMessageReceiver receiver, Context context) {
		super(context);
	}

	@Override
	public final void onError(ApiEndpoint endpoint,
			ResponseStatus status,
			int code) {
		super.onError(endpoint, status, code);
	}

	@Override
	public final void onSuccess(Object... results) {
	}
}
