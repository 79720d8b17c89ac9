/*
 * Reloads the refund list from the start: old items are cleared, data is requested with an empty
 * page string for the current type, then page is reset to 1.
 */
package com.gallevik.zxkj.zxerp.fragment;

class RefundRefreshTask implements Runnable {
    final RefundRefreshListener listener;

    RefundRefreshTask(RefundRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.dataList.clear();
        this.listener.fragment.requestData(this.listener.fragment.type, "");
        this.listener.fragment.page = 1;
    }
}
