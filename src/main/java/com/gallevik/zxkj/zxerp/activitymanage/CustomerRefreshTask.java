/*
 * Restarts the customer list on pull-down. It clears customers, requests activity.page, and resets
 * the pageSize counter to 1 so the next load-more requests "2".
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class CustomerRefreshTask
        implements Runnable
{
    final CustomerRefreshListener listener;

    CustomerRefreshTask(CustomerRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.customers.clear();
        this.listener.activity.loadCustomers("" + this.listener.activity.page);
        this.listener.activity.pageSize = 1;
    }
}
