/*
 * Confirm-button handler for clearing images: it passes the settings screen and StatEvent.CLEAR's
 * name to an outside call, dismisses the dialog, then clears ImageLoader's shared cache.
 */
package com.prinezo;

import android.content.DialogInterface;

import com.prinezo.image.ImageLoader;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    private Settings settings;

    ClearCacheConfirmListener(Settings s) {
        this.settings = s;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.umeng.a.a_2.a(settings,
                StatEvent.CLEAR.name());
        dialog.dismiss();
        ImageLoader.getInstance().clearCache();
    }
}
