/*
 * Broadcast receiver that finishes the given Tab when an intent's action is exactly "finish".
 * Other actions, and a null action, are ignored.
 */
package com.prinezo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver {
    private Tab tab;

    FinishReceiver(Tab mTab) {
        tab = mTab;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("finish".equals(intent.getAction())) {
            tab.finish();
        }
    }
}
