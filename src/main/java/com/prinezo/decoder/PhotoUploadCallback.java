/*
 * Handles the upload-token reply started by PhotoManager.init. An error clears the owner's
 * uploading flag. A non-null first result is cast to a String array, and its second element is
 * saved through ApiUtils.saveLoginInfo before uploading is set to true.
 */
package com.prinezo.decoder;

import android.content.Context;

import com.baidu.android.common.util.ApiUtils;
import com.prinezo.ResponseStatus;
import com.prinezo.constants.ApiEndpoint;

final class PhotoUploadCallback extends ResponseCallback {

  private PhotoManager owner;

  PhotoUploadCallback (PhotoManager owner, Context context) {
    super(context);
    this.owner = owner;
  }

  public void onError(ApiEndpoint service, ResponseStatus status, int resId) {
    owner.uploading = false;
  }

  public void onSuccess(Object... objs) {
    if (objs[0] != null)  {
      String[] values = (String[]) objs[0];
      ApiUtils.saveLoginInfo(context, null, values[1], null, null);
      owner.uploading = true;
    }
  }
}
