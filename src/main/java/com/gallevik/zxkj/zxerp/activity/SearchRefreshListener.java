/*
 * Routes the order list's pull gestures. A pull-down schedules a full reload; a pull-up loads the
 * next page while fewer orders are loaded than itemCount, and otherwise just ends the pull
 * animation.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class SearchRefreshListener implements PullToRefreshListener {
    final SearchOrderActivity activity;

    SearchRefreshListener(SearchOrderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Posting to the list view runs the runnable on the UI thread once the delay has passed.
        activity.orderList.postDelayed(new ReloadRunnable(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with itemCount 45 and 20 loaded, another page loads; with 45 of 45, the pull
        // simply ends.
        if(activity.itemCount > activity.totalPages){
            activity.orderList.postDelayed(new LoadMoreRunnable2(this), 300);
        } else {
            activity.orderList.postDelayed(new StopRefreshRunnable2(this), 300);
        }
    }
}
