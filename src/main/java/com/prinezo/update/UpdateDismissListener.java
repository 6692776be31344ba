/*
 * Negative button of the update prompt; it only dismisses the dialog and does not keep the owner.
 */
package com.prinezo.update;

import android.content.DialogInterface;

final class UpdateDismissListener implements DialogInterface.OnClickListener {

  UpdateDismissListener(UpdateManager owner) {
  }

  public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
  }
}
