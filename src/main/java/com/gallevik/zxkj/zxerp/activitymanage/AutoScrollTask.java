/*
 * Loads the next page of audits: it increments the activity's shared page counter first, then
 * requests that page as a string, so page 1 becomes "2".
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class AutoScrollTask implements Runnable {
    private final AccountAuditRefreshListener accountAuditRefreshListener;

    AutoScrollTask(AccountAuditRefreshListener accountAuditRefreshListener) {
        this.accountAuditRefreshListener = accountAuditRefreshListener;
    }

    @Override
    public void run() {
        accountAuditRefreshListener.activity.page++;
        accountAuditRefreshListener.activity.loadAudits("" + accountAuditRefreshListener.activity.page);
    }
}
