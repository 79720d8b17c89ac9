/*
 * Runs a pull-up load of the order list: pageNo rises by one and the new number goes to loadOrders
 * as a string.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class OrderFormNextPageTask implements Runnable {
    final OrderFormRefreshListener refreshListener;

    OrderFormNextPageTask(OrderFormRefreshListener orderFormRefreshListener) {
        this.refreshListener = orderFormRefreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.pageNo = refreshListener.fragment.pageNo + 1;
        refreshListener.fragment.loadOrders(refreshListener.fragment.pageNo + "");
    }
}
