/*
 * Delayed task that adds one to the list activity's current page and requests that page as a
 * string; for example, page 2 becomes 3 and "3" is loaded.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class LoadNextPageTask implements Runnable {
    final StockRefreshListener listener;

    LoadNextPageTask(StockRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.currentPage += 1;
        String page = "" + listener.activity.currentPage;
        listener.activity.loadPage(page);
    }
}
