package com.gallevik.zxkj.zxerp.fragment;

class RefundStopRefreshTask implements Runnable {
    final RefundRefreshListener listener;

    RefundStopRefreshTask(RefundRefreshListener refundrefreshlistener) {
        this.listener = refundrefreshlistener;
    }

    @Override
    public void run() {
        this.listener.fragment.listView.onRefreshComplete();
    }
}
