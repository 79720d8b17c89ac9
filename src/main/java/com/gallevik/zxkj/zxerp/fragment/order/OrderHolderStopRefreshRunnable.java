/*
 * Ends the wait-pay list's pull-up spinner without any request.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class OrderHolderStopRefreshRunnable implements Runnable {

    final WaitPayRefreshListener holder;

    OrderHolderStopRefreshRunnable(WaitPayRefreshListener h) {

        this.holder = h;
    }

    @Override
    public void run() {
        holder.fragment.listView.onRefreshComplete();
    }
}
