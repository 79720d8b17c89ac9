/*
 * Reloads orders from scratch: it empties the list, requests currentPage, then resets nextPage to
 * 1 so later pull-ups continue from page 2.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class CustomerOrderRefreshTask implements Runnable {

    final CustomerOrderRefreshListener owner;

    CustomerOrderRefreshTask(CustomerOrderRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.orders.clear();

        owner.activity.loadOrders("" + owner.activity.currentPage);

        owner.activity.nextPage = 1;
    }

}
