/*
 * Shows a success toast on the last constructor context after a feed post. Its empty onError
 * replaces the base handler, so failures show nothing, and the owner argument is unused.
 */
package com.prinezo.decoder;

import android.content.Context;
import android.widget.Toast;

import com.prinezo.ResponseStatus;
import com.prinezo.constants.ApiEndpoint;

final class WeiboShareCallback extends ResponseCallback {

  private final Context context4;

  WeiboShareCallback(WeiboShare owner, Context context, boolean showDialog, String title, String message, boolean cancelable, Context context1) {
    super(context, showDialog, title, message, cancelable);
    this.context4 = context1;
  }

  public void onSuccess(Object... objs) {
    Toast.makeText(context4, "成功分享至新浪微博", Toast.LENGTH_LONG).show();
  }

  public void onError(ApiEndpoint service, ResponseStatus status, int resId) {
  }
}
