/*
 * Ends the pull-to-refresh animation without making any request, used when no more records remain
 * to load.
 */
package com.gallevik.zxkj.zxerp.activity;

class StopRefreshRunnable implements Runnable
{
    final RechargeRefreshListener parent;
    
    StopRefreshRunnable(RechargeRefreshListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        parent.activity.refreshListView.onRefreshComplete();
    }
}
