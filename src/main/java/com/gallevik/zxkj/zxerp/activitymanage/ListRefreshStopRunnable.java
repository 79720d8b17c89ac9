/*
 * Ends the pull-to-refresh indicator on the list of the owning listener's activity, without
 * loading anything.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class ListRefreshStopRunnable implements Runnable {

    final AccountAuditRefreshListener owner;

    ListRefreshStopRunnable(AccountAuditRefreshListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
