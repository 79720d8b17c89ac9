/*
 * Loads the next address page on pull-up. activity.pageSize serves as the page counter: it is
 * incremented first and sent as a string, so 1 becomes 2 and "2" is requested.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class AddressLoadMoreTask
        implements Runnable
{
    final SelectAddressRefreshListener listener;

    AddressLoadMoreTask(SelectAddressRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.pageSize = (1 + this.listener.activity.pageSize);
        this.listener.activity.loadAddresses("" + this.listener.activity.pageSize);
    }
}
