/*
 * Loads the next customer page on pull-up. pageSize acts as the page counter: it is increased
 * first, so 1 becomes 2 and loadCustomers receives "2".
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class CustomerLoadMoreTask
        implements Runnable
{
    final CustomerRefreshListener listener;

    CustomerLoadMoreTask(CustomerRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.pageSize = (1 + this.listener.activity.pageSize);
        this.listener.activity.loadCustomers("" + this.listener.activity.pageSize);
    }
}
