/*
 * Turns pull gestures on the order list into delayed tasks: pull-down posts a full reload after
 * 500 ms, and pull-up posts either a next-page load or a plain refresh stop after 300 ms.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class CustomerOrderRefreshListener implements PullToRefreshListener {

    final CustomerOrderActivity activity;

    CustomerOrderRefreshListener(CustomerOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new CustomerOrderRefreshTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // More is loaded only while the held orders (totalPage) are fewer than the server count
        // (totalCount); 40 of 45 loads, and 45 of 45 stops.
        if (activity.totalPage < activity.totalCount) {
            activity.listView.postDelayed(new CustomerOrderLoadMoreTask(this), 300);
        } else {
            activity.listView.postDelayed(new CustomerOrderFinishRefreshTask(this), 300);
        }
    }

}
