/*
 * Result callback for ShareInfoDialog. onResult stores the bundle in owner.extras and then starts
 * a TencentLoginTask on a new thread.
 */
package com.prinezo.decoder;

import android.app.Activity;
import android.os.Bundle;

import com.prinezo.ResultCallback;

final class TencentLoginUiListener implements ResultCallback {

  final TencentManager owner;

  private final Activity activity;

  TencentLoginUiListener(TencentManager tencentManager, Activity activity) {
    this.owner = tencentManager;
    this.activity = activity;
  }

  public void onResult(Bundle arg0) {
    // Must come before the thread starts, since the task reads owner.extras.
    owner.extras = arg0;
    Thread t = new Thread(new TencentLoginTask(TencentLoginUiListener.this, activity));
    t.start();
  }
}
