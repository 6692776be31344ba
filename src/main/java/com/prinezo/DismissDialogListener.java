package com.prinezo;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Only closes the dialog. The activity argument is not kept.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(Activity activity) {
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
