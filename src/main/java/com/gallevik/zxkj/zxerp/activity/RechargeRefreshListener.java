/*
 * Reacts to the pull gestures of the recharge record list by posting delayed work on the list
 * view. Pull-down reloads from page 1 after 500 ms. Pull-up loads the next page after 300 ms only
 * while fewer records are held than the server's count, and otherwise just ends the refresh
 * animation.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class RechargeRefreshListener implements PullToRefreshListener
{
    final RechargeNotActivity activity;
    
    RechargeRefreshListener(RechargeNotActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase pullToRefreshBase) {
        activity.refreshListView.postDelayed((Runnable)new PullDownRefreshRunnable(RechargeRefreshListener.this), 500L);
    }
    
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase pullToRefreshBase) {
        if (activity.totalCount < activity.pageIndex) {
            activity.refreshListView.postDelayed((Runnable)new LoadMoreRunnable(RechargeRefreshListener.this), 300L);
            return;
        }
        activity.refreshListView.postDelayed((Runnable)new StopRefreshRunnable(RechargeRefreshListener.this), 300L);
    }
}
