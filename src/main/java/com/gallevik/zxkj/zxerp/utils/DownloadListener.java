/*
 * Callbacks from MultiFileDownloader, which can call them on its worker threads.
 */
package com.gallevik.zxkj.zxerp.utils;

public interface DownloadListener {
    void onComplete();
    void onError();
}
