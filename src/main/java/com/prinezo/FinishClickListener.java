package com.prinezo;

import android.app.Activity;
import android.view.View;

/**
 * FinishClickListener for a return button: finishes the activity it was built for
 */
final class FinishClickListener implements View.OnClickListener {
    private Activity activity;

    /**
     * Constructor
     */
    FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Destroy the activity when user click on the finish button
     */
    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
