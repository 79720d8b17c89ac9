/*
 * Restarts the record list: clears the loaded records, requests page 1 for the current accountId
 * and resets currentPage, so the next load-more asks for page 2.
 */
package com.gallevik.zxkj.zxerp.activity;

class PullDownRefreshRunnable implements Runnable
{
    final RechargeRefreshListener parent;
    
    PullDownRefreshRunnable(RechargeRefreshListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        parent.activity.rechargeList.clear();
        parent.activity.loadRecords(parent.activity.accountId, "1");
        parent.activity.currentPage = 1;
    }
}
