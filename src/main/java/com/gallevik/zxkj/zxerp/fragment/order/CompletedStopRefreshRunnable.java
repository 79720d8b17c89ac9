/*
 * Stops the pull-up spinner without a request; it is used when the completed list already holds
 * the server's full count.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class CompletedStopRefreshRunnable implements Runnable {

    final CompletedRefreshListener refreshListener;

    CompletedStopRefreshRunnable(CompletedRefreshListener r) {

        this.refreshListener = r;
    }


    @Override
    public void run() {

        refreshListener.fragment.listView.onRefreshComplete();
    }
}
