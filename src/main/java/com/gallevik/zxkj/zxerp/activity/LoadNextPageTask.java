/*
 * Delayed pull-up task that advances ProductSelectActivity's listPage by one and requests that
 * page, for example page 2 after the first load.
 */
package com.gallevik.zxkj.zxerp.activity;

class LoadNextPageTask implements Runnable {
    final ProductSelectRefreshListener listener;

    LoadNextPageTask(ProductSelectRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.listPage = (1 + this.listener.activity.listPage);
        this.listener.activity.loadProducts("" + this.listener.activity.listPage);
    }
}
