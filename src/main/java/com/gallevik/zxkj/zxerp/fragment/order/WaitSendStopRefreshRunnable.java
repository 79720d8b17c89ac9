/*
 * Ends the wait-send pull-up spinner without a request; it is used once loadedCount has reached
 * totalCount.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class WaitSendStopRefreshRunnable implements Runnable {

    final WaitSendRefreshListener refreshListener;

    WaitSendStopRefreshRunnable(WaitSendRefreshListener r) {

        this.refreshListener = r;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
