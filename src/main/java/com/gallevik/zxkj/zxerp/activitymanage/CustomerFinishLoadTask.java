/*
 * Posted after a delay when a pull-up finds every customer already loaded; it only ends the list's
 * refresh indicator.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class CustomerFinishLoadTask
        implements Runnable
{
    final CustomerRefreshListener listener;

    CustomerFinishLoadTask(CustomerRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.listView.onRefreshComplete();
    }
}
