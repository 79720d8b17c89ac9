/*
 * Posted by VipRefreshListener while more members remain; it advances VipFragment's pageIndex and
 * requests that page, whose reply CustomerListCallback appends.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

class LoadMoreRunnable implements Runnable
{
    private final VipRefreshListener listener;

    LoadMoreRunnable(VipRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.vipFragment.pageIndex++;
        listener.vipFragment.loadCustomers(listener.vipFragment.pageIndex + "");
    }
}
