/*
 * Result handler for the post sent by WeiboShareListener. Success shows a toast on the last
 * constructor context. onError is empty, so the base error toasts never appear, and the listener
 * argument is not stored.
 */
package com.prinezo.decoder;

import android.content.Context;
import android.widget.Toast;

import com.prinezo.ResponseStatus;
import com.prinezo.constants.ApiEndpoint;

final class WeiboShareDoneCallback extends ResponseCallback {

  private final Context context5;

  WeiboShareDoneCallback(WeiboShareListener listener1, Context context, boolean showDialog, String title, String message, boolean cancelable, Context context1) {
    super(context, showDialog, title, message, cancelable);
    this.context5 = context1;
  }

  public void onError(ApiEndpoint service, ResponseStatus status, int resId) {
  }

  public void onSuccess(Object... objs) {
    Toast.makeText(context5, "成功分享至新浪微博", Toast.LENGTH_LONG).show();
  }
}
