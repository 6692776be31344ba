/*
 * Listener whose three methods all do nothing; it does not keep the task passed to its
 * constructor.
 */
package com.prinezo.decoder;

import org.json.JSONObject;

final class TencentEmptyListener implements com.tencent.tauth.c {

  TencentEmptyListener(TencentLoginTask task) {}

  public void a() {}

  public void a(com.tencent.tauth.f arg0) {

  }

  public void a(JSONObject arg0) {
  }
}
