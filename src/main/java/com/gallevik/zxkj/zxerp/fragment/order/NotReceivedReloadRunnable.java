/*
 * Runs the delayed pull-down on the not-received list. It clears the shared list, notifies any
 * adapter, requests page 1 and resets the counter, so the next pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class NotReceivedReloadRunnable implements Runnable {

    final NotReceivedRefreshListener refreshListener;

    NotReceivedReloadRunnable(NotReceivedRefreshListener r) {

        this.refreshListener = r;
    }


    @Override
    public void run() {
        // 下拉刷新
        refreshListener.fragment.orders.clear();
        if (refreshListener.fragment.adapter != null) {
            refreshListener.fragment.adapter.notifyDataSetChanged();
        }
        refreshListener.fragment.loadOrders("1");
        refreshListener.fragment.page = 1;
    }
}
