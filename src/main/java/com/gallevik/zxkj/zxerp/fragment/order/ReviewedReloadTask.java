/*
 * Restarts the reviewed-orders list from page 1: the rows are cleared and the adapter told before
 * the request, then the page counter is reset so the next pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class ReviewedReloadTask implements Runnable {

    final ReviewedRefreshListener listener;

    ReviewedReloadTask(ReviewedRefreshListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.fragment.orders.clear();
        if (listener.fragment.adapter != null) {
            listener.fragment.adapter.notifyDataSetChanged();
        }
        listener.fragment.loadOrders("1");
        listener.fragment.page = 1;
    }
}
