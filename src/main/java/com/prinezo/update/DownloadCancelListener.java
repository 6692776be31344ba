/*
 * Closes the progress dialog and sets cancelled, which DownloadTask checks after each chunk it
 * writes.
 */
package com.prinezo.update;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {

  private UpdateManager owner;

  DownloadCancelListener(UpdateManager owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which)
  {
      dialog.dismiss();
      owner.cancelled = true;
  }
}
