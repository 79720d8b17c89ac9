package com.gallevik.zxkj.zxerp.activitymanage;

class CustomerSearchReloadTask implements Runnable {

  final AccountAuditRefreshListener parent;

  CustomerSearchReloadTask(AccountAuditRefreshListener parent) {
    this.parent = parent;
  }

  @Override public void run() {
    parent.activity.offset.clear();
    parent.activity.loadGoods("" + parent.activity.popupContent);
    parent.activity.filterLayout = 1;
  }
}
