/*
 * Ends the refresh indicator of CustomerAuditedFragment's list without a request. It runs when a
 * pull-up finds every customer already held.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class CustomerAuditedStopRefreshTask implements Runnable {
    final CustomerAuditedRefreshListener refreshListener;

    CustomerAuditedStopRefreshTask(CustomerAuditedRefreshListener customerAuditedRefreshListener) {
        this.refreshListener = customerAuditedRefreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
