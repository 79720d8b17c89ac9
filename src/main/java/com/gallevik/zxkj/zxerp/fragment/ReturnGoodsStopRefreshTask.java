/*
 * Closes the pull-up indicator when all return-goods items are already loaded; no request is made.
 */
package com.gallevik.zxkj.zxerp.fragment;

class ReturnGoodsStopRefreshTask implements Runnable {
    final ReturnGoodsRefreshListener listener;

    ReturnGoodsStopRefreshTask(ReturnGoodsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.listView.onRefreshComplete();
    }
}
