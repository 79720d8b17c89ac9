/*
 * Runs a pull-down refresh of the order list: it empties orders, requests the page held in
 * currentPage, then sets pageNo back to 1.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class OrderFormPullDownTask implements Runnable {
    final OrderFormRefreshListener refreshListener;

    OrderFormPullDownTask(OrderFormRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.orders.clear();
        refreshListener.fragment.loadOrders(refreshListener.fragment.currentPage + "");
        refreshListener.fragment.pageNo = 1;
    }
}
