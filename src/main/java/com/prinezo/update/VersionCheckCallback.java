/*
 * Reads the update Setting. Its value becomes the download URL and its key the prompt message, and
 * its priority is compared with the installed version code.
 */
package com.prinezo.update;

import android.app.AlertDialog;
import android.content.Context;

import com.prinezo.decoder.AppUtils;
import com.prinezo.decoder.ResponseCallback;
import com.prinezo.feed.Setting;

final class VersionCheckCallback extends ResponseCallback {

  private UpdateManager owner;

  VersionCheckCallback(UpdateManager owner, Context context) {
    super(context);
    this.owner = owner;
  }

  public void onSuccess(Object... objs) {
    Setting s = (Setting) objs[0];
    owner.downloadUrl = s.getValue();
    owner.message = s.getKey();
    int versionCode = AppUtils.getVersionCode(context);
    // Only a strictly higher priority shows the prompt: priority 12 against version 11 does, while
    // 11 against 11 does nothing.
    if (s.getPriority() > versionCode)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setTitle("麻麻帮更新");
        builder.setMessage(owner.message);
        builder.setPositiveButton("立即升级", new UpdateConfirmListener(owner));
        builder.setNegativeButton("以后再说", new UpdateDismissListener(owner));
        owner.updateDialog = builder.create();
        owner.updateDialog.show();
    }
  }
}
