/*
 * Message-dialog button handler that closes the dialog and then calls finishWithResult on the
 * callback's PublishActivity.
 */
package com.prinezo;

import android.content.DialogInterface;

final class PublishConfirmListener implements DialogInterface.OnClickListener {

    PublishConfirmListener(PublishCheckCallback own) {
        owner = own;
    }

    /**
     * Override onClick()
     */
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Closed before finishing so the dialog is not left attached to the finishing activity.
        dialog.dismiss();
        owner.activity.finishWithResult();
    }

    private PublishCheckCallback owner;
}
