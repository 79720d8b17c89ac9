/*
 * Ends the pull-to-refresh animation on the VIP list without requesting any data.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class FinishLoadRunnable implements Runnable {
    final VipRefreshListener owner;

    FinishLoadRunnable(VipRefreshListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        this.owner.activity.pullListView.onRefreshComplete();
    }
}
