/*
 * Runs the delayed pull-down on the wait-send list. It clears orderList, notifies any adapter,
 * requests page 1 and resets currentPage, so the next pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class WaitSendReloadRunnable implements Runnable {

    final WaitSendRefreshListener refreshListener;

    WaitSendReloadRunnable(WaitSendRefreshListener r) {

        this.refreshListener = r;
    }


    @Override
    public void run() {
        // 下拉刷新
        refreshListener.fragment.orderList.clear();
        if (refreshListener.fragment.adapter != null) {
            refreshListener.fragment.adapter.notifyDataSetChanged();
        }
        refreshListener.fragment.loadOrders("1");
        refreshListener.fragment.currentPage = 1;
    }
}
