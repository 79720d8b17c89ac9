/*
 * Answers pull gestures on CustomerStayAuditedFragment's list by posting tasks to its list view. A
 * pull-down schedules a full reload after 500 ms. A pull-up schedules, after 300 ms, the next page
 * or only an end to the refresh indicator.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class CustomerStayAuditedRefreshListener implements PullToRefreshListener {

    final CustomerStayAuditedFragment fragment;

    CustomerStayAuditedRefreshListener(CustomerStayAuditedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new CustomerStayAuditedPullDownTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With 10 of 30 loaded the next page is fetched; at 30 of 30 nothing is requested.
        if (fragment.loadedPages < fragment.totalCount) {
            fragment.listView.postDelayed(new CustomerStayAuditedNextPageTask(this), 300);
        } else {
            fragment.listView.postDelayed(new CustomerStayAuditedStopRefreshTask(this), 300);
        }
    }
}
