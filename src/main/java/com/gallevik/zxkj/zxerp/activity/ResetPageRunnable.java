/*
 * Reloads from the start on pull-down. It clears productList and requests currentPage, then sets
 * listPage back to 1 so that the next pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.activity;

class ResetPageRunnable implements Runnable {
    final ProductRefreshListener listener;

    ResetPageRunnable(ProductRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.productList.clear();
        listener.activity.loadProducts("" + listener.activity.currentPage);
        listener.activity.listPage = 1;
    }
}
