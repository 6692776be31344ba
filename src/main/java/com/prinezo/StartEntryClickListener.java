/*
 * Entry-button handler for the start screen. With no network it shows a long toast and stops.
 * Otherwise it opens SquareMediaModeActivity with the HAVEALOOK entrance when the activity's
 * started flag is set, or LoginActivity when it is not. ModeSpinnerListener sets that flag from
 * the spinner choice.
 */
package com.prinezo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.prinezo.decoder.AppUtils;

final class StartEntryClickListener implements View.OnClickListener {
    private StartActivity activity;

    StartEntryClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View v) {
        if (!AppUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, "网络异常,请检查网络连接", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.started) {
            Intent intent = new Intent(activity,
                    SquareMediaModeActivity.class);
            intent.putExtra("entrance",
                    TabType.HAVEALOOK);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity,
                    LoginActivity.class);
            activity.startActivity(intent);
        }

    }
}
