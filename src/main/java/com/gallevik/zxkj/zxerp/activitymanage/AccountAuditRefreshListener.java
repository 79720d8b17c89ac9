/*
 * Turns pull gestures on the account audit list into delayed tasks posted on the list view:
 * pull-down posts a reload task after 500 ms, and pull-up posts one of two tasks after 300 ms.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class AccountAuditRefreshListener implements PullToRefreshListener {

    final AccountAuditListActivity activity;

    AccountAuditRefreshListener(AccountAuditListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new CustomerSearchReloadTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // totalCount holds the loaded rows and initialPage the server count, both set by
        // AccountAuditListCallback; 20 < 25 posts the load task, while 25 posts the other task.
        if (activity.totalCount < activity.initialPage) {
            activity.listView.postDelayed(new AutoScrollTask(this), 300);
        } else {
            activity.listView.postDelayed(new ListRefreshStopRunnable(this), 300);
        }
    }

}
