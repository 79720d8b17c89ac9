/*
 * Posted when every employee is loaded; it stops the pull-up refresh indicator and requests
 * nothing.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class EmployeeLoadFinishTask implements Runnable {

  final EmployeeRefreshListener parent;

  EmployeeLoadFinishTask(EmployeeRefreshListener parent) {
    this.parent = parent;
  }

  @Override public void run() {
    parent.activity.listView.onRefreshComplete();
  }
}
