package com.prinezo;

import android.content.DialogInterface;

/**
 * Only closes the dialog. The Settings argument is not kept.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(Settings settings) {
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
