/*
 * Loads the next product page. listPage is incremented first, so a listPage of 1 becomes 2 and
 * loadProducts receives "2".
 */
package com.gallevik.zxkj.zxerp.activity;

class LoadNextPageRunnable implements Runnable {
    final ProductRefreshListener listener;

    LoadNextPageRunnable(ProductRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listPage += 1;
        listener.activity.loadProducts("" + listener.activity.listPage);
    }
}
