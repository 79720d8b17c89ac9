/*
 * Answers pull gestures on the order list by posting tasks to its list view. A pull-down schedules
 * a full reload after 500 ms. After 300 ms, a pull-up fetches the next page while fewer orders are
 * held than the total, and otherwise only ends the refresh indicator.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class OrderFormRefreshListener implements PullToRefreshListener {

    final OrderFormFragment fragment;

    OrderFormRefreshListener(OrderFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new OrderFormPullDownTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (fragment.loadedPages < fragment.totalCount) {
            fragment.listView.postDelayed(new OrderFormNextPageTask(this), 300);
        } else {
            fragment.listView.postDelayed(new OrderFormStopRefreshTask(this), 300);
        }
    }
}
