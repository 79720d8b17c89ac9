/*
 * Empties the loaded customers, requests the activity's current page, then resets the load-more
 * counter so a following pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class RefreshRunnable implements Runnable {
    final VipRefreshListener owner;

    RefreshRunnable(VipRefreshListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.activity.customers.clear();
        this.owner.activity.loadPage("" + this.owner.activity.currentPage);
        this.owner.activity.initialPage = 1;
    }
}
