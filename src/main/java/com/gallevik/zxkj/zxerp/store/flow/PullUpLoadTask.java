/*
 * Requests the next page: pageIndex is advanced first, so from page 1 the request asks for "2",
 * and the reply appends to orderList.
 */
package com.gallevik.zxkj.zxerp.store.flow;

class PullUpLoadTask implements Runnable {

    final FlowRefreshListener listener;

    PullUpLoadTask(FlowRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.pageIndex += 1;
        listener.activity.requestOrders(listener.activity.pageIndex + "");
    }
}
