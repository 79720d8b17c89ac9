/*
 * Runnable for MultiFileDownloader's thread pool that downloads one URL through
 * downloader.downloadFile and discards the returned file.
 */
package com.gallevik.zxkj.zxerp.utils;

class DownloadTask implements Runnable {
    final String url;
    final MultiFileDownloader downloader;

    DownloadTask(MultiFileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public void run() {
        this.downloader.downloadFile(this.url);
    }
}
