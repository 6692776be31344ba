/*
 * Replaces MyActivity's cache map with the one a request returns and refreshes the group adapter
 * so its counts are redrawn. It calls finishLoading on both success and failure.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.constants.ApiEndpoint;
import com.prinezo.decoder.ResponseCallback;

import java.util.HashMap;

final class MyDataCallback extends ResponseCallback {

    private MyActivity activity = null;

    MyDataCallback(MyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onError(ApiEndpoint endpoint, ResponseStatus errorStatus, int errorCode) {
        super.onError(endpoint, errorStatus, errorCode);
        activity.finishLoading();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(Object... results) {
        activity.cache.clear();
        // results[0] must be a HashMap of String to String; MyGroupAdapter reads it by group id.
        activity.cache = (HashMap<String, String>) results[0];
        activity.adapter.notifyDataSetChanged();
        activity.finishLoading();
    }
}
