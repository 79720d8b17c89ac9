/*
 * Runs a delayed pull-up on the not-received list. The page counter is advanced before the
 * request, so a failed fetch can be stepped back by the callback.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class NotReceivedLoadMoreRunnable implements Runnable {

    final NotReceivedRefreshListener refreshListener;

    NotReceivedLoadMoreRunnable(NotReceivedRefreshListener r) {

        this.refreshListener = r;
    }

    @Override
    public void run() {
        // 上拉加载更多
        refreshListener.fragment.page++;
        refreshListener.fragment.loadOrders(refreshListener.fragment.page + "");
        refreshListener.fragment.adapter.notifyDataSetChanged();
    }
}
