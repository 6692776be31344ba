/*
 * Click handler that finishes the settings activity it was given.
 */
package com.prinezo;

import android.view.View;

final class SettingsCloseClickListener implements
        android.view.View.OnClickListener {
    private Settings settings;

    SettingsCloseClickListener(Settings s) {
        this.settings = s;
    }
    @Override
    public void onClick(View v) {
        settings.finish();
    }
}
