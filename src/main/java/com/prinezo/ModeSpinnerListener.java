/*
 * Spinner listener for the start screen. Selecting the first entry labels the entry button with
 * the login recommendation and clears the activity's started flag. Any other entry shows the
 * square recommendation and sets the flag, which StartEntryClickListener reads to decide where the
 * button leads.
 */
package com.prinezo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

final class ModeSpinnerListener implements AdapterView.OnItemSelectedListener {
    private StartActivity activity;

    private final Button button;

    ModeSpinnerListener(StartActivity startActivity, Button button) {
        this.activity = startActivity;
        this.button = button;
    }

    @Override
    public final void onItemSelected(AdapterView<?> spinner, View spinnerView,
                                     int position, long id) {
        if (position == 0) {
            button.setText(R.string.start_enter_login_recommend);
            activity.started = false;
        } else {
            button.setText(R.string.start_enter_square_recommend);
            activity.started = true;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> spinner) {
    }
}
