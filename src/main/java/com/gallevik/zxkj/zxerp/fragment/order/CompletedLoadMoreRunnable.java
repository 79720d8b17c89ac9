/*
 * Runs a delayed pull-up on the completed list. The page counter is advanced before the request,
 * so the callback can step it back if the fetch fails.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class CompletedLoadMoreRunnable implements Runnable {

    final CompletedRefreshListener refreshListener;

    CompletedLoadMoreRunnable(CompletedRefreshListener r) {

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
