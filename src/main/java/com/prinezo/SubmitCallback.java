/*
 * Response callback for the feedback request started by SubmitClickListener. It shows result
 * toasts on that listener's SugessActivity.
 */
package com.prinezo;

import android.content.Context;
import android.widget.Toast;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;

final class SubmitCallback extends ResponseCallback {
    private SubmitClickListener submitListener;

    SubmitCallback(SubmitClickListener submitClickListener, Context context, boolean showProgress,
                          String title, String message, boolean cancelable) {
        super(context, true, title, message, true);
        this.submitListener = submitClickListener;
    }

    @Override
    public final void onError(ApiEndpoint endpoint, ResponseStatus responseStatus, int errorCode) {
        // The base error handling runs first, and then the failure toast is shown on top of it.
        super.onError(endpoint, responseStatus, errorCode);
        Toast.makeText(submitListener.activity, R.string.sugess_info_submit_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(Object... results) {
        String result = (String) results[0];
        // The first result must be a non-null String. Only "100" counts as success and shows a
        // toast; any other value shows nothing.
        if (result.equals("100")) {
            Toast.makeText(submitListener.activity, R.string.sugess_info_submit_success, Toast.LENGTH_LONG).show();
        }
    }
}
