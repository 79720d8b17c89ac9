/*
 * Runs a pull-up load of CustomerStayAuditedFragment's list: pageNo grows by one and the new value
 * goes as a string to loadCustomers, so page 1 leads to a request for "2".
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class CustomerStayAuditedNextPageTask implements Runnable {
    final CustomerStayAuditedRefreshListener refreshListener;

    CustomerStayAuditedNextPageTask(CustomerStayAuditedRefreshListener customerStayAuditedRefreshListener) {
        this.refreshListener = customerStayAuditedRefreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.pageNo = refreshListener.fragment.pageNo + 1;
        refreshListener.fragment.loadCustomers(refreshListener.fragment.pageNo + "");
    }
}
