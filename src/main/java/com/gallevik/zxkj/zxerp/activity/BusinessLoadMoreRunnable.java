/*
 * Delayed load-more task that raises the activity's currentPage by one before requesting it, so
 * each pull-up asks for the next page.
 */
package com.gallevik.zxkj.zxerp.activity;

/**
 * 上拉加载的接口
 */
class BusinessLoadMoreRunnable implements Runnable {

    final BusinessRefreshListener listener;

    BusinessLoadMoreRunnable(BusinessRefreshListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.currentPage++;
        listener.activity.loadMessages(listener.activity.currentPage + "");
    }
}
