/*
 * Loads the next page of the VIP list; the page counter is raised first, so page 1 leads to a
 * request for "2".
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class LoadMoreRunnable implements Runnable {
    final VipRefreshListener owner;

    LoadMoreRunnable(VipRefreshListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.activity.initialPage++;
        this.owner.activity.loadPage("" + this.owner.activity.initialPage);
    }
}
