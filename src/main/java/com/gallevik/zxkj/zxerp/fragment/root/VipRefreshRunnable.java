/*
 * Reloads members from the first page after a pull-down: it empties customers, requests page, and
 * resets pageIndex so that later pull-ups count again from 1.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

class VipRefreshRunnable implements Runnable
{
    private final VipRefreshListener listener;

    VipRefreshRunnable(VipRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.vipFragment.customers.clear();
        listener.vipFragment.loadCustomers(listener.vipFragment.page + "");
        listener.vipFragment.pageIndex = 1;
    }
}
