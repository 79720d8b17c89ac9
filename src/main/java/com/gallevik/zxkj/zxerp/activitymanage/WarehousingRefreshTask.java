/*
 * Runnable that sets the tab indicator margins of WarehousingActivity's tabLayout to 5 and 5 when
 * run.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class WarehousingRefreshTask implements Runnable {

    final WarehousingActivity activity;

    WarehousingRefreshTask(WarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setTabIndicatorMargins(activity.tabLayout, 5, 5);
    }
}
