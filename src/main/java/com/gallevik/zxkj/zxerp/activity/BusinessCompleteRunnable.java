/*
 * Delayed task that BusinessRefreshListener posts when no more items remain to load; it only ends
 * the list's refresh spinner.
 */
package com.gallevik.zxkj.zxerp.activity;

/**
 * 加载完成的回调
 */
class BusinessCompleteRunnable implements Runnable {

    final BusinessRefreshListener listener;

    BusinessCompleteRunnable(BusinessRefreshListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
