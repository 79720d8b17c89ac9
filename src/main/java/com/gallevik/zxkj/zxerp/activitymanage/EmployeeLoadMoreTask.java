/*
 * Advances loadedPages and requests that page. For example, 1 becomes 2, and page "2" is loaded
 * and then appended by EmployeeListCallback.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class EmployeeLoadMoreTask implements Runnable {

  final EmployeeRefreshListener parent;

  EmployeeLoadMoreTask(EmployeeRefreshListener parent) {
    this.parent = parent;
  }

  @Override public void run() {
    parent.activity.loadedPages++;
    parent.activity.loadPage("" + parent.activity.loadedPages);
  }
}
