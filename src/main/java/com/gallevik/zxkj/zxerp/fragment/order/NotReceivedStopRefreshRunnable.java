/*
 * Ends the pull-up spinner without a request, once the not-received list already holds every
 * counted order.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class NotReceivedStopRefreshRunnable implements Runnable {

    final NotReceivedRefreshListener refreshListener;

    NotReceivedStopRefreshRunnable(NotReceivedRefreshListener r) {

        this.refreshListener = r;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
