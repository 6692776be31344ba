package com.prinezo.update;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.Arrays;

/**
 * Runs on the thread that created the manager and applies what the download thread posts: what 1
 * redraws progress, and what 2 finishes the download.
 */
final class UpdateHandler extends Handler {

  private UpdateManager owner;

  UpdateHandler(UpdateManager owner) {
    this.owner = owner;
  }

  public void handleMessage(Message msg)
  {
      switch (msg.what)
      {
      case 1: // got a progress message
          owner.progressBar.setProgress(owner.progress);
          break;
      case 2: // got a done message - download complete
          // Dismissed before the file check, so the dialog closes even when no install prompt
          // follows.
          owner.progressDialog.dismiss(); // dismiss the dialog
          String path = android.os.Environment.getExternalStorageDirectory() + "/prinezo/prinezo.apk";
          File f = new File(path);

          // The install prompt opens only when the file exists and is signed like the running app.
          if (f.exists() && hasMatchingSignature(f)) // check if the downloaded file exists and is signed like this app
          {
              /*
               * Execute an implicit intent to show the user the install dialog for the APK
               */
              Intent i = new Intent(Intent.ACTION_VIEW);
              i.setDataAndType(Uri.parse("file://" + f.toString()), "application/vnd.android.package-archive");
              owner.context.startActivity(i);
          }
          break;
      default:
          break;
      }
  }

  /**
   * Returns true only if the archive parses, declares this app's package name and has signatures
   * equal, in the same order, to the installed ones. Any failure returns false.
   */
  private boolean hasMatchingSignature(File apk) {
      PackageManager pm = owner.context.getPackageManager();
      String packageName = owner.context.getPackageName();
      PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
      if (archive == null || archive.signatures == null || archive.signatures.length == 0
              || !packageName.equals(archive.packageName)) {
          return false;
      }
      try {
          PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
          return Arrays.equals(installed.signatures, archive.signatures);
      } catch (PackageManager.NameNotFoundException e) {
          return false;
      }
  }
}
