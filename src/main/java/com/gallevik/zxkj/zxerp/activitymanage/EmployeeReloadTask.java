/*
 * Restarts the employee list. It clears the rows and notifies any existing adapter so stale rows
 * disappear at once. It then requests currentPage and sets loadedPages to 1 for later pull-up
 * loads.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class EmployeeReloadTask implements Runnable {

  final EmployeeRefreshListener parent;

  EmployeeReloadTask(EmployeeRefreshListener parent) {
    this.parent = parent;
  }

  @Override public void run() {
    parent.activity.employees.clear();
    if (parent.activity.employeeAdapter != null) {
      parent.activity.employeeAdapter.notifyDataSetChanged();
    }
    parent.activity.loadPage("" + parent.activity.currentPage);
    parent.activity.loadedPages = 1;
  }
}
