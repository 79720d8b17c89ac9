/*
 * Answers pull gestures on CustomerAuditedFragment's list by posting tasks to its list view. A
 * pull-down schedules a full reload after 500 ms. A pull-up schedules, after 300 ms, either the
 * next page or only the end of the refresh indicator.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class CustomerAuditedRefreshListener implements PullToRefreshListener {

    final CustomerAuditedFragment fragment;

    CustomerAuditedRefreshListener(CustomerAuditedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new CustomerAuditedPullDownTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With 20 of 25 customers loaded the next page is fetched; at 25 of 25 no request is made.
        if (fragment.loadedPages < fragment.totalCount) {
            fragment.listView.postDelayed(new CustomerAuditedNextPageTask(this), 300);
        } else {
            fragment.listView.postDelayed(new CustomerAuditedStopRefreshTask(this), 300);
        }
    }
}
