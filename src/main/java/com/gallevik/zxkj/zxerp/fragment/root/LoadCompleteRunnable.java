/*
 * Posted when pulling up with nothing left to load; it only ends the refresh animation on
 * VipFragment's list.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

class LoadCompleteRunnable implements Runnable
{
    private final VipRefreshListener listener;

    LoadCompleteRunnable(VipRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.vipFragment.listView.onRefreshComplete();
    }
}
