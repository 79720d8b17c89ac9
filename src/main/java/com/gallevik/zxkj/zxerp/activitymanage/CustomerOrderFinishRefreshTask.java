/*
 * Posted by CustomerOrderRefreshListener when no more orders remain; it only ends the list's
 * refresh animation and issues no request.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class CustomerOrderFinishRefreshTask implements Runnable {

    final CustomerOrderRefreshListener owner;

    CustomerOrderFinishRefreshTask(CustomerOrderRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }

}
