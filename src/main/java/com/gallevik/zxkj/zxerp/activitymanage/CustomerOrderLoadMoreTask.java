/*
 * Fetches the next order page. nextPage is raised before the request, so after a refresh resets it
 * to 1, the first pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class CustomerOrderLoadMoreTask implements Runnable {

    final CustomerOrderRefreshListener owner;

    CustomerOrderLoadMoreTask(CustomerOrderRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.nextPage += 1;
        owner.activity.loadOrders("" + owner.activity.nextPage);
    }

}
