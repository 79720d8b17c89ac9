/*
 * Turns pull gestures on VipFragment's list into delayed work. Pulling down schedules
 * VipRefreshRunnable after 500 ms. Pulling up schedules LoadMoreRunnable after 300 ms while
 * loadedCount is below totalCount; otherwise LoadCompleteRunnable only stops the spinner.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class VipRefreshListener implements PullToRefreshListener
{
    final VipFragment vipFragment;

    VipRefreshListener(VipFragment vipFragment)
    {
        this.vipFragment = vipFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        vipFragment.listView.postDelayed(new VipRefreshRunnable(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        if (vipFragment.loadedCount < vipFragment.totalCount)
        {
            vipFragment.listView.postDelayed(new LoadMoreRunnable(this), 300);
        } else
        {
            vipFragment.listView.postDelayed(new LoadCompleteRunnable(this), 300);
        }
    }
}
