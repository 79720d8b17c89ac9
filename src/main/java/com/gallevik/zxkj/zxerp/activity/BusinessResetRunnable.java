/*
 * Pull-down refresh task that clears the shared messages and resets currentPage to 1 before
 * requesting firstPage, so the reply rebuilds the list instead of appending to it.
 */
package com.gallevik.zxkj.zxerp.activity;

/**
 * 下拉刷新的接口
 */
class BusinessResetRunnable implements Runnable {

    final BusinessRefreshListener listener;

    BusinessResetRunnable(BusinessRefreshListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.messages.clear();
        listener.activity.currentPage = 1;
        listener.activity.loadMessages(listener.activity.firstPage + "");
    }
}
