/*
 * Advances the activity's currentPage by one and requests that page for the current accountId; the
 * reply is appended to the records already loaded.
 */
package com.gallevik.zxkj.zxerp.activity;

class LoadMoreRunnable implements Runnable
{
    final RechargeRefreshListener parent;
    
    LoadMoreRunnable(RechargeRefreshListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        parent.activity.currentPage = parent.activity.currentPage + 1;
        parent.activity.loadRecords(parent.activity.accountId, "" + parent.activity.currentPage);
    }
}
