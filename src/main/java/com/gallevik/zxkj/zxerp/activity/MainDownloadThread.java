/*
 * Background thread that downloads the update APK, checks it against the installed app, waits two
 * seconds and then asks MainActivity to install it. Any failure, including a failed check,
 * dismisses the progress dialog and sends message 0 to the activity's handler.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.gallevik.zxkj.zxerp.utils.ApkDownloader;

import java.io.File;
import java.util.Arrays;

class MainDownloadThread extends Thread {

    final MainActivity activity;

    final ProgressDialog dialog;

    MainDownloadThread(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            File file = ApkDownloader.downloadApk(activity, activity.updateUrl, dialog);
            if (!isSignedLikeApp(file)) {
                // Throwing here sends a file that does not match down the same failure path as a
                // download error.
                throw new SecurityException("APK package or signature does not match the installed app");
            }
            sleep(2000);
            activity.installApk(file);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            activity.handler.sendEmptyMessage(0);
        }
    }

    private boolean isSignedLikeApp(File file) throws PackageManager.NameNotFoundException {
        if (file == null) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An archive that cannot be read, or that carries no signatures, is rejected.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
        // Both the package name and the full signature arrays must match; Arrays.equals compares
        // the arrays element by element, in order.
        return activity.getPackageName().equals(archive.packageName)
                && Arrays.equals(installed.signatures, archive.signatures);
    }
}
