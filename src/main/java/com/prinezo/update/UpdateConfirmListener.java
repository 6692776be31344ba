/*
 * Positive button of the update prompt: it replaces the prompt with a progress dialog and starts
 * owner.downloadTask on a new thread.
 */
package com.prinezo.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.prinezo.R;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {

  private UpdateManager owner;

  UpdateConfirmListener(UpdateManager owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
      builder.setTitle("麻麻帮更新");
      View v = LayoutInflater.from(owner.context).inflate(R.layout.view_progress_bar, null);
      // progressBar and progressDialog are set before the thread starts, because UpdateHandler
      // uses them for messages 1 and 2.
      owner.progressBar = (ProgressBar)v.findViewById(R.id.download_progress);
      builder.setView(v);
      builder.setNegativeButton("取消", new DownloadCancelListener(owner));
      owner.progressDialog = builder.create();
      owner.progressDialog.show();
      owner.downloadThread = new Thread(owner.downloadTask);
      owner.downloadThread.start();
  }
}
