/*
 * Delayed task for pull-down refresh: it empties the loaded stock list and requests the first page
 * again.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class RefreshResetTask implements Runnable {
    final StockRefreshListener listener;

    RefreshResetTask(StockRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.stockList.clear();
        String page = "" + listener.activity.firstPage;
        listener.activity.loadPage(page);
        // The current page is reset to 1 after the request is issued, so a later pull-up asks for
        // page 2.
        listener.activity.currentPage = 1;
    }
}
