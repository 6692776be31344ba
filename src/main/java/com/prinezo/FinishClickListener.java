package com.prinezo;

import android.view.View;

/**
 * FinishClickListener for the search result return button
 */
final class FinishClickListener implements View.OnClickListener {
    private SearchFriendResultActivity activity;

    /**
     * Constructor
     */
    FinishClickListener(SearchFriendResultActivity activity) {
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
