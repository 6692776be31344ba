/*
 * Handles the login started by ResponseCallback's retry. Success saves "0" as the retry count, and
 * failure goes back through the base onError, which may start another retry. The callback argument
 * is not kept.
 */
package com.prinezo.decoder;

import android.content.Context;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.ResponseStatus;
import com.prinezo.constants.ApiEndpoint;

final class ResponseRetryCallback extends ResponseCallback {

  ResponseRetryCallback(ResponseCallback callback, Context context) {
    super(context);
  }

  public void onError(ApiEndpoint service, ResponseStatus status, int resId) {
    super.onError(service, status, resId);
  }

  public void onSuccess(Object... objs) {
    ApiUtils.saveLoginInfo(context, null, null, null, "0");
  }
}
