package com.prinezo.decoder;

import android.app.Activity;
import android.os.Message;

final class TencentLoginTask implements Runnable {

  private TencentLoginUiListener listener;

  private final Activity activity;

  TencentLoginTask(TencentLoginUiListener listener, Activity activity) {
    this.listener = listener;
    this.activity = activity;
  }

  /**
   * Runs off the main thread. The message is posted as soon as the shareToQQ call returns.
   */
  public void run() {
    TencentManager.tencentClient.shareToQQ(activity, listener.owner.extras,
        new TencentEmptyListener(TencentLoginTask.this));
    Message msg = listener.owner.handler.obtainMessage();
    listener.owner.handler.sendMessage(msg);
  }
}
