/*
 * Click handler that opens the MMBAccountUpdate screen, using the start activity both as the
 * intent's context and as the component that launches it.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;

final class AccountUpdateClickListener implements View.OnClickListener {
    private StartActivity activity;

    AccountUpdateClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, MMBAccountUpdate.class);
        activity.startActivity(intent);
    }
}
