/*
 * Reload step posted by AccountAuditRefreshListener: empties auditItems, asks loadAudits for
 * pageSize items passed as a string, then sets page back to 1.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class CustomerSearchReloadTask implements Runnable {

  final AccountAuditRefreshListener parent;

  CustomerSearchReloadTask(AccountAuditRefreshListener parent) {
    this.parent = parent;
  }

  @Override public void run() {
    parent.activity.auditItems.clear();
    parent.activity.loadAudits("" + parent.activity.pageSize);
    parent.activity.page = 1;
  }
}
