/*
 * Reloads the list from the start: the accumulated orders are cleared, pageIndex goes back to 1
 * and startPage is requested, so the next reply fills an empty list.
 */
package com.gallevik.zxkj.zxerp.store.flow;

class PullDownReloadTask implements Runnable {

    final FlowRefreshListener listener;

    PullDownReloadTask(FlowRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.orderList.clear();
        listener.activity.pageIndex = 1;
        listener.activity.requestOrders(listener.activity.startPage + "");
    }
}
