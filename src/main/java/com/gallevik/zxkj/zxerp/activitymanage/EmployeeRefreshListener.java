/*
 * Pull handler for the employee list. Pulling down posts EmployeeReloadTask after 500 ms. Pulling
 * up posts EmployeeLoadMoreTask or EmployeeLoadFinishTask after 300 ms, depending on the counts
 * that EmployeeListCallback last stored.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class EmployeeRefreshListener implements PullToRefreshListener {

  final EmployeeListActivity activity;

  EmployeeRefreshListener(EmployeeListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    // Posting to the list view runs the task later on the UI thread.
    activity.listView.postDelayed(new EmployeeReloadTask(this), 500);
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    // load the next page only while fewer items are loaded than the server reports
    if (activity.totalPages < activity.totalCount) {
      activity.listView.postDelayed(new EmployeeLoadMoreTask(this), 300);
    } else {
      activity.listView.postDelayed(new EmployeeLoadFinishTask(this), 300);
    }
  }
}
