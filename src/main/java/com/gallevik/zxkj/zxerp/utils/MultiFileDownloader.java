/*
 * Downloads a list of URLs in parallel on a two-thread pool into saveDir and names each file after
 * its URL-encoded URL. startDownload queues one DownloadTask per URL. Each task streams the body
 * to disk, asks the media scanner to index the file and adds one to a shared counter. When the
 * counter reaches the number of URLs, the pool is stopped and onComplete fires. A failed download
 * calls onError and is not counted, so onComplete then never fires for that batch.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class MultiFileDownloader {
    private static String TAG = "DownloadService";
    private ExecutorService executor;
    private String saveDir;
    private List<String> urls;
    private Activity activity;
    /**
     * The lock is static, so every instance synchronizes on the same object while it updates its
     * own counter.
     */
    private static Object lock = new Object();
    /**
     * Counts successful downloads only, and changes only while lock is held.
     */
    private int finishedCount = 0;
    DownloadListener listener;
    /**
     * Buffer size for both streams. It is public, so a caller can change it before startDownload.
     */
    public int bufferSize = 8192;

    public MultiFileDownloader(Activity aContext, String saveDir, List<String> urls, DownloadListener aDownloadListener) {
        this.saveDir = saveDir;
        this.urls = urls;
        this.listener = aDownloadListener;
        this.activity = aContext;
        this.executor = Executors.newFixedThreadPool(2);
    }

    final File downloadFile(String url) {
        // The file name comes from the URL, so the same URL always maps to the same path and
        // overwrites the earlier file.
        final File dowloadFile = new File(createFilePath(new File(this.saveDir), url));
        HttpURLConnection client = null;
        BufferedOutputStream out = null;
        try {
            client = (HttpURLConnection) new URL(url).openConnection();
            final InputStream inputStream = new BufferedInputStream(client.getInputStream(), this.bufferSize);
            out = new BufferedOutputStream(new FileOutputStream(dowloadFile), this.bufferSize);
            int data;
            // Copies one byte per call, while the buffered streams do the actual reads and writes
            // in chunks of bufferSize.
            while ((data = inputStream.read()) != -1) {
                out.write(data);
            }
            // Counts this file before the scan broadcast. For the last file this also stops the
            // pool and calls onComplete, on this worker thread.
            onFileFinished();

            Uri muri = Uri.fromFile(dowloadFile);
            // Asks the media scanner to index the new file.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, muri));
            return dowloadFile;
        } catch (IOException e) {
            Log.e(TAG, "download " + url + " error");
            this.listener.onError();
            return null;
        } finally {
            if (client != null) {
                client.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (final IOException e) {
                    Log.e(TAG, "Error in downloadBitmap - " + e);
                }
            }
        }
    }

    public static String createFilePath(File saveDir, String url) {
        String path = null;
        try {
            path = saveDir.getAbsolutePath() + File.separator + URLEncoder.encode(url.replace("*", ""), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "createFilePath - " + e);
        }
        return path;
    }

    private void onFileFinished() {
        synchronized (lock) {
            this.finishedCount += 1;
            // The count must reach urls.size() exactly, and failed or rejected URLs never add to
            // it.
            if (this.finishedCount == this.urls.size()) {
                Log.d(TAG, "download finished total " + this.finishedCount);
                // shutdownNow interrupts any task that is still running and drops queued ones.
                executor.shutdownNow();
                this.listener.onComplete();
            }
        }
    }

    public void startDownload() {
        File fileDir = new File(this.saveDir);
        // Creates the target directory first, so downloadFile can open files in it.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        for (String url : urls) {
            try {
                executor.execute(new DownloadTask(this, url));

            } catch (RejectedExecutionException e) {
                e.printStackTrace();
                Log.e(TAG, "thread pool rejected error");
                // A rejected URL is reported through onError on the calling thread and is never
                // counted.
                this.listener.onError();
            } catch (Exception e) {
                e.printStackTrace();
                this.listener.onError();
            }
        }
        // The queued downloads still run; the pool's threads end after the last one, whether it
        // finished or failed.
        executor.shutdown();

    }
}
