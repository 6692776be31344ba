/*
 * Response callback built from the settings screen; only the context reaches the base class, and
 * success reads the first result as a String.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.decoder.ResponseCallback;

final class EmptyResultCallback extends ResponseCallback {
    EmptyResultCallback(Settings settings, Context context) {
        super(context);
    }
    @Override
    public final void onSuccess(Object... data) {
        String result = (String)data[0];
        if (result.equals("100")) {
        }
    }
}
