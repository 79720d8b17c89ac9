/*
 * Pull-down task that empties productList, requests products at currentPage and resets listPage to
 * 1, so the next pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.activity;

class RefreshClearTask implements Runnable {
    final ProductSelectRefreshListener listener;

    RefreshClearTask(ProductSelectRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.productList.clear();
        this.listener.activity.loadProducts("" + this.listener.activity.currentPage);
        this.listener.activity.listPage = 1;
    }
}
