/*
 * Holds the update state shared by the version check, the dialogs, the download thread and the
 * handler. checkForUpdate starts the flow by passing a VersionCheckCallback to ApiClient.update.
 */
package com.prinezo.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ProgressBar;

import com.prinezo.api.ApiClient;

public final class UpdateManager {

  Context context;

  String downloadUrl;

  String message;

  ProgressBar progressBar;

  Dialog updateDialog;

  Dialog progressDialog;

  int progress;

  boolean cancelled = false;

  Runnable downloadTask = new DownloadTask(this);

  Thread downloadThread;

  /**
   * A TencentHandler-style Handler() binds to the constructing thread's looper, so progress
   * messages are handled there.
   */
  Handler handler = new UpdateHandler(this);

  public UpdateManager(Context context) {
    this.context = context;
  }

  public void checkForUpdate() {
    ApiClient client = new ApiClient(context);
    client.update(new VersionCheckCallback(this, context));
  }
}
