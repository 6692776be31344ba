/*
 * Handler that ignores its owner and drops every message it gets.
 */
package com.prinezo.decoder;

import android.os.Handler;
import android.os.Message;

final class TencentHandler extends Handler {

  TencentHandler(TencentManager owner) {}

  public void handleMessage(Message msg) {
  }
}
