/*
 * Refreshes the address list on pull-down. It empties addresses so the next reply is not appended
 * to stale rows and requests activity.page. It then resets the pageSize counter to 1, so the next
 * load-more asks for "2".
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class AddressRefreshTask
        implements Runnable
{
    final SelectAddressRefreshListener listener;

    AddressRefreshTask(SelectAddressRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.addresses.clear();
        this.listener.activity.loadAddresses("" + this.listener.activity.page);
        this.listener.activity.pageSize = 1;
    }
}
