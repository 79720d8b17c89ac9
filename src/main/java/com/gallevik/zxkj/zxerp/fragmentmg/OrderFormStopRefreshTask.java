/*
 * Ends the order list's refresh indicator without a request, for a pull-up with every order
 * already held.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class OrderFormStopRefreshTask implements Runnable {
    final OrderFormRefreshListener refreshListener;

    OrderFormStopRefreshTask(OrderFormRefreshListener orderFormRefreshListener) {
        this.refreshListener = orderFormRefreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
