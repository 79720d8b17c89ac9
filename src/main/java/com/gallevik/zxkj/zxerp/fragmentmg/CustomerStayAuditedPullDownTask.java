/*
 * Runs a pull-down refresh: it clears customers, requests the page held in currentPage, then
 * resets pageNo to 1 for later pull-ups.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class CustomerStayAuditedPullDownTask implements Runnable {
    final CustomerStayAuditedRefreshListener refreshListener;

    CustomerStayAuditedPullDownTask(CustomerStayAuditedRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.customers.clear();
        refreshListener.fragment.loadCustomers(refreshListener.fragment.currentPage + "");
        refreshListener.fragment.pageNo = 1;
    }
}
