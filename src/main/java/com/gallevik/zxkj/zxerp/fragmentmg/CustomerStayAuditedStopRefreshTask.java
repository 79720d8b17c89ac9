/*
 * Ends the refresh indicator of CustomerStayAuditedFragment's list without a request, for a
 * pull-up that finds all customers already held.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class CustomerStayAuditedStopRefreshTask implements Runnable {
    final CustomerStayAuditedRefreshListener refreshListener;

    CustomerStayAuditedStopRefreshTask(CustomerStayAuditedRefreshListener customerStayAuditedRefreshListener) {
        this.refreshListener = customerStayAuditedRefreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.listView.onRefreshComplete();
    }
}
