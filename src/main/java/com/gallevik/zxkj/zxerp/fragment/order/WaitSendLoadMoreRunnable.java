/*
 * Runs a delayed pull-up on the wait-send list. It advances currentPage before requesting that
 * page, so WaitSendCallback can step it back if the fetch fails.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class WaitSendLoadMoreRunnable implements Runnable {

    final WaitSendRefreshListener refreshListener;

    WaitSendLoadMoreRunnable(WaitSendRefreshListener r) {

        this.refreshListener = r;
    }

    @Override
    public void run() {
        // 上拉加载更多
        refreshListener.fragment.currentPage++;
        refreshListener.fragment.loadOrders(refreshListener.fragment.currentPage + "");
        refreshListener.fragment.adapter.notifyDataSetChanged();
    }
}
