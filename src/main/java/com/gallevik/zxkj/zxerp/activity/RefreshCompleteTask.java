/*
 * Ends the list view's refresh indicator when no more pages are loaded; the grid view is not
 * touched.
 */
package com.gallevik.zxkj.zxerp.activity;

class RefreshCompleteTask implements Runnable {
    final ProductSelectRefreshListener listener;

    RefreshCompleteTask(ProductSelectRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.productListView.onRefreshComplete();
    }
}
