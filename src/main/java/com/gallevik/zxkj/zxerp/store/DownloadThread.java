/*
 * Background thread that downloads the APK from the activity's downloadUrl, reporting progress
 * into the given dialog, then passes the file to StoreActivity.installApk. Any failure dismisses
 * the dialog and posts message 0, which UpdateHandler shows as an update-failed toast.
 */
package com.gallevik.zxkj.zxerp.store;

import android.app.ProgressDialog;

import com.gallevik.zxkj.zxerp.utils.ApkDownloader;

import java.io.File;

class DownloadThread extends Thread {
  final StoreActivity activity;
  final ProgressDialog dialog;

  DownloadThread(StoreActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void run() {
    try {
      File file = ApkDownloader.downloadApk(activity, activity.downloadUrl, dialog);
      sleep(2000);
      activity.installApk(file);
      dialog.dismiss(); //结束掉进度条对话框
    } catch (Exception e) {
      e.printStackTrace();
      dialog.dismiss();
      activity.handler.sendEmptyMessage(0);
    }
  }
}
