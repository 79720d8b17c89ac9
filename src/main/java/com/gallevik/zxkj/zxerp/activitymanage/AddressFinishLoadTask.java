/*
 * Posted after a delay when a pull-up finds no more addresses to load; it only ends the list's
 * refresh indicator so the gesture resets.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class AddressFinishLoadTask
        implements Runnable
{
    final SelectAddressRefreshListener listener;

    AddressFinishLoadTask(SelectAddressRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.listView.onRefreshComplete();
    }
}
