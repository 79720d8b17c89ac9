/*
 * Downloads the APK on a background thread through ApkDownloader, using the address held in the
 * activity's spareText and reporting into the progress dialog, then hands the file to installApk.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.ProgressDialog;

import com.gallevik.zxkj.zxerp.utils.ApkDownloader;

import java.io.File;

// 下载Apk
class ApkDownloadThread extends Thread {
    final ManagementActivity activity;
    final ProgressDialog dialog;

    ApkDownloadThread(ManagementActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            File file = ApkDownloader.downloadApk(activity, activity.spareText, dialog);
            sleep(2000);
            activity.installApk(file);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            // On any failure the dialog is closed and an empty message 0 is sent to uiHandler, so
            // the UI thread can react instead of this thread.
            activity.uiHandler.sendEmptyMessage(0);
        }
    }
}
