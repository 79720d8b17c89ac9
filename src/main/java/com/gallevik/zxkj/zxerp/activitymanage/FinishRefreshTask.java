/*
 * Delayed task that only ends the stock list's pull-to-refresh animation without requesting
 * another page.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class FinishRefreshTask implements Runnable {
    final StockRefreshListener listener;

    FinishRefreshTask(StockRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
