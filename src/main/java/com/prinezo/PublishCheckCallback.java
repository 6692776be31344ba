/*
 * On success, marks PublishActivity for refresh and splits the result string into district and
 * category. It formats them into a resource string and shows a message dialog whose button
 * finishes the activity through PublishConfirmListener.
 */
package com.prinezo;

import android.content.Context;

import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;

final class PublishCheckCallback extends ResponseCallback {

    /**
     * Constructor
     */
    PublishCheckCallback(PublishActivity activity, Context context, boolean isShowDialog, String title, String message, boolean isCancelable) {
        // The isShowDialog and isCancelable arguments are ignored; true is always passed.
        super(context, true, title, message, true);
        this.activity = activity;
    }

    /**
     * Override onSuccess()
     */
    @Override
    public final void onSuccess(Object... result) {
        PublishActivity.setRefreshNeeded(activity, true);
        // For "X,Y", district is X and category is Y. A result with no comma makes index 1 throw.
        String district = ((String) result[0]).split(",")[0];
        String category = ((String) result[0]).split(",")[1];
        String summary = String.format(activity.getResources().getString(2131296408), district, category);
        AppUtils.showMessageDialog(activity, summary, new PublishConfirmListener(this));
    }

    /**
     * Package-visible so PublishConfirmListener can finish this activity.
     */
    final PublishActivity activity;
}
