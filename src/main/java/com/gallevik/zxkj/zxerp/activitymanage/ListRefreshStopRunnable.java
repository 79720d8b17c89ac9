package com.gallevik.zxkj.zxerp.activitymanage;

class ListRefreshStopRunnable implements Runnable {

    final AccountAuditRefreshListener owner;

    ListRefreshStopRunnable(AccountAuditRefreshListener accountauditrefreshlistener) {
        owner = accountauditrefreshlistener;
    }

    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
