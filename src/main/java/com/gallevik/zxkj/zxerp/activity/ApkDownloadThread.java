/*
 * Runs the APK download off the UI thread, feeding the progress dialog while it downloads from the
 * activity's downloadUrl. It then waits two seconds, starts installation and closes the dialog.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;

import com.gallevik.zxkj.zxerp.utils.ApkDownloader;

import java.io.File;

class ApkDownloadThread extends Thread {
  final MoreInfoActivity activity;
  final ProgressDialog dialog;

  ApkDownloadThread(MoreInfoActivity activity, ProgressDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
  }

  @Override
  public void run() {
    File file;
    try {
      file = ApkDownloader.downloadApk(activity, activity.downloadUrl, dialog);
      sleep(2000);
      activity.installApk(file);
      dialog.dismiss();
    } catch (Exception e) {
      dialog.dismiss();
      // On any failure the dialog is closed and message 0 is sent to the activity's handler.
      activity.handler.sendEmptyMessage(0);
      e.printStackTrace();
    }
  }
}
