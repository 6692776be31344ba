/*
 * Click handler that calls the detail activity's finishWithResult and does nothing else.
 */
package com.prinezo;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private SquareDetailActivity activity;

    RefreshClickListener(SquareDetailActivity squareDetailActivity) {
        this.activity = squareDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finishWithResult();
    }
}
