/*
 * onClick ignores which view was tapped, so every view given this listener finishes the same
 * stored activity.
 */
package com.prinezo;

import android.view.View;

/**
 * Closes the SugessActivity it was built for.
 */
final class SugessFinishClickListener implements View.OnClickListener {
    private SugessActivity activity;

    SugessFinishClickListener(SugessActivity sugessActivity) {
        this.activity = sugessActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
