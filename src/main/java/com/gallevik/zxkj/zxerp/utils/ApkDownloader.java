/*
 * Downloads a URL over HTTP to zxerp.apk in the external storage root and reports byte progress
 * plus a megabyte label through the given ProgressDialog as it copies. It runs on the calling
 * thread and returns only when the copy ends. When external storage is not mounted it returns null
 * without connecting.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {
    public static File downloadApk(Context context, String url, ProgressDialog mProgressDialog) throws IOException {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL mUrl = new URL(url);
            HttpURLConnection hc = (HttpURLConnection) mUrl.openConnection();
            hc.setConnectTimeout(5 * 1000);
            int fileLength = hc.getContentLength();
            float fileLengthMB = fileLength / 1024f / 1024f;
            // The dialog's max is a byte count, matching the running byte total passed to
            // setProgress in the loop.
            mProgressDialog.setMax(fileLength);
            InputStream mInputStream = hc.getInputStream();
            // The file name is fixed, and FileOutputStream truncates an existing file, so each
            // download replaces the previous one.
            File mFile_Manager_Downloader_Files = new File(Environment.getExternalStorageDirectory(), "zxerp.apk");
            FileOutputStream mFileOutputStream = new FileOutputStream(mFile_Manager_Downloader_Files);
            BufferedInputStream mBufferedInputStream = new BufferedInputStream(mInputStream);
            int len = 0;
            int loaded = 0;
            float loadedMB = 0;
            byte[] buffer = new byte[1024];
            while ((len = mBufferedInputStream.read(buffer)) != -1) {
                mFileOutputStream.write(buffer, 0, len);
                loaded += len;
                loadedMB = loaded / 1024f / 1024f;
                mProgressDialog.setProgress(loaded);
                // Example: 1,572,864 of 3,145,728 bytes gives 1.50M/3.00M.
                mProgressDialog.setProgressNumberFormat(String.format("%.2fM" + "/" + "%.2fM", loadedMB, fileLengthMB));
            }
            mFileOutputStream.close();
            mBufferedInputStream.close();
            mInputStream.close();
            return mFile_Manager_Downloader_Files;
        }
        return null;
    }
}
