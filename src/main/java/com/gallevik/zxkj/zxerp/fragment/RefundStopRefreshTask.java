/*
 * Ends the pull-up animation when every refund item is already loaded, without sending any
 * request.
 */
package com.gallevik.zxkj.zxerp.fragment;

class RefundStopRefreshTask implements Runnable {
    final RefundRefreshListener listener;

    RefundStopRefreshTask(RefundRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.listView.onRefreshComplete();
    }
}
