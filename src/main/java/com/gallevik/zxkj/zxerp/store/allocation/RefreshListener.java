/*
 * Drives the allocation list's pull gestures. A pull-down posts ResetPageTask after 500 ms to
 * reload from the start. A pull-up posts LoadMoreTask after 300 ms while totalCount exceeds
 * loadedCount, and StopRefreshTask otherwise to end the gesture. Both counts are set by
 * AllocationListCallback.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class RefreshListener implements PullToRefreshListener {
    final StoreAllocationActivity activity;

    RefreshListener(StoreAllocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new ResetPageTask(this), 500L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if(activity.totalCount > activity.loadedCount) {
            activity.listView.postDelayed(new LoadMoreTask(this), 300L);
        } else {
            activity.listView.postDelayed(new StopRefreshTask(this), 300L);
        }
    }
}
