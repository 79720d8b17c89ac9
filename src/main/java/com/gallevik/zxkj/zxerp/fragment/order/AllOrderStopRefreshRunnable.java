/*
 * Ends the pull-up spinner without any request; it is used once every order in the server's count
 * is already held.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class AllOrderStopRefreshRunnable implements Runnable {

    final AllOrderRefreshListener refreshListener;

    AllOrderStopRefreshRunnable(AllOrderRefreshListener r) {

        this.refreshListener = r;
    }


    @Override
    public void run() {

        refreshListener.fragment.listView.onRefreshComplete();
    }
}
