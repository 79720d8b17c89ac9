/*
 * Ends the product grid's refresh indicator without loading anything. ProductRefreshListener
 * schedules it when it decides no further page is fetched.
 */
package com.gallevik.zxkj.zxerp.activity;

class FinishRefreshRunnable implements Runnable {
    final ProductRefreshListener listener;

    FinishRefreshRunnable(ProductRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.productGridView.onRefreshComplete();
    }
}
