/*
 * Fetches the next page of reviewed orders, raising the page counter first;
 * ReviewedOrderCallback.onError lowers it again if the request fails.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class ReviewedLoadMoreTask implements Runnable {

    final ReviewedRefreshListener listener;

    ReviewedLoadMoreTask(ReviewedRefreshListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.fragment.page++;
        listener.fragment.loadOrders("" + listener.fragment.page);
        listener.fragment.adapter.notifyDataSetChanged();
    }
}
