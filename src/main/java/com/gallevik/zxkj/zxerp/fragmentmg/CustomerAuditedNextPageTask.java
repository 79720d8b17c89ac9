/*
 * Runs a pull-up load: the fragment's pageNo goes up by one and the new value is passed as a
 * string to loadCustomers, so page 2 leads to a request for "3".
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class CustomerAuditedNextPageTask implements Runnable {
    final CustomerAuditedRefreshListener refreshListener;

    CustomerAuditedNextPageTask(CustomerAuditedRefreshListener customerAuditedRefreshListener) {
        this.refreshListener = customerAuditedRefreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.pageNo = refreshListener.fragment.pageNo + 1;
        refreshListener.fragment.loadCustomers(refreshListener.fragment.pageNo + "");
    }
}
