package com.prinezo;

import android.view.View;

/**
 * Closes the SugessActivity it was built for.
 */
final class FinishClickListener2 implements View.OnClickListener {
    private SugessActivity activity;

    FinishClickListener2(SugessActivity sugessActivity) {
        this.activity = sugessActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
