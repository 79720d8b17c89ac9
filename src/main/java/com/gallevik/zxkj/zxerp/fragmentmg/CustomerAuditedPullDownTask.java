/*
 * Runs a pull-down refresh: it empties customers and notifies the adapter if one exists. It then
 * requests the page held in currentPage and sets pageNo back to 1 for later pull-ups.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class CustomerAuditedPullDownTask implements Runnable {
    final CustomerAuditedRefreshListener refreshListener;

    CustomerAuditedPullDownTask(CustomerAuditedRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.customers.clear();
        if (refreshListener.fragment.adapter != null) {
            refreshListener.fragment.adapter.notifyDataSetChanged();
        }
        refreshListener.fragment.loadCustomers(refreshListener.fragment.currentPage + "");
        refreshListener.fragment.pageNo = 1;
    }
}
