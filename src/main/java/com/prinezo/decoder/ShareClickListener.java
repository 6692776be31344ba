/*
 * Dialog button handler that sends the stored coordinate string, together with the saved "token"
 * preference, to ApiClient.giveFlower and hands the result to the given callback. It ignores the
 * button index, and each click makes a new request.
 */
package com.prinezo.decoder;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.api.ApiClient;

final class ShareClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    private final String text;

    private final ResponseCallback callback;

    ShareClickListener(Context context, String coordinate,
            ResponseCallback callback) {
        this.context = context;
        this.text = coordinate;
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        String token = ApiUtils.getLoginPref(context, "token");
        ApiClient requester = new ApiClient(context);
        requester.giveFlower(token, text, callback);
    }
}
