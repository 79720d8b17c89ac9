/*
 * Runs after a pull-down: it drops the loaded orders, requests them again with an empty page
 * argument, and sets currentPage back to 1.
 */
package com.gallevik.zxkj.zxerp.activity;

class ReloadRunnable implements Runnable {
    final SearchRefreshListener parent;

    ReloadRunnable(SearchRefreshListener parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.orders.clear();
        parent.activity.loadOrders("", parent.activity.keyword);
        parent.activity.currentPage = 1;
    }
}
