/*
 * Pull-to-refresh handler for the product views. Pulling down schedules RefreshClearTask after 500
 * ms to reload from the start. Pulling up schedules LoadNextPageTask after 300 ms while more items
 * remain, and otherwise RefreshCompleteTask, which only ends the refresh.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class ProductSelectRefreshListener implements PullToRefreshListener {
    final ProductSelectActivity activity;

    ProductSelectRefreshListener(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.activity.productListView.postDelayed(new RefreshClearTask(this), 500L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, totalPages 10 with gridPage 20 loads the next page, while 20 with 20 does
        // not.
        if (this.activity.totalPages < this.activity.gridPage) {
            this.activity.productListView.postDelayed(new LoadNextPageTask(this), 300L);
            return;
        }
        this.activity.productListView.postDelayed(new RefreshCompleteTask(this), 300L);
    }
}
