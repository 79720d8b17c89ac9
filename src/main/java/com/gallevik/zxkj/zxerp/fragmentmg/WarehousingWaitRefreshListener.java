/*
 * Answers pull gestures on WarehousingWaitFragment's list by posting tasks to its list view. A
 * pull-down schedules a full reload after 500 ms. After 300 ms, a pull-up loads the next page
 * while loadedCount is below totalCount, and otherwise only ends the refresh indicator.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class WarehousingWaitRefreshListener implements PullToRefreshListener {
    final WarehousingWaitFragment fragment;

    WarehousingWaitRefreshListener(WarehousingWaitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new WarehousingWaitPullDownTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (fragment.loadedCount < fragment.totalCount) {
            fragment.listView.postDelayed(new WarehousingWaitNextPageTask(this), 300);
        } else {
            fragment.listView.postDelayed(new WarehousingWaitStopRefreshTask(this), 300);
        }
    }
}
