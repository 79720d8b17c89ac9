/*
 * Answers pull gestures on OrderReturnFormFragment's list by posting tasks to its list view. A
 * pull-down posts a ResetPageTask after 500 ms. A pull-up posts, after 300 ms, a LoadNextPageTask
 * while loadedCount is below totalCount, or a StopRefreshTask once it is not.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class OrderReturnFormRefreshListener implements PullToRefreshListener {
    final OrderReturnFormFragment fragment;

    OrderReturnFormRefreshListener(OrderReturnFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new ResetPageTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (fragment.loadedCount < fragment.totalCount) {
            fragment.listView.postDelayed(new LoadNextPageTask(this), 300);
        } else {
            fragment.listView.postDelayed(new StopRefreshTask(this), 300);
        }
    }
}
