/*
 * Pull-to-refresh handler for the product grid. Pulling down schedules ResetPageRunnable after 500
 * ms. Pulling up schedules either a next-page load or just the end of the indicator after 300 ms.
 * All of these run on the grid's message queue.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class ProductRefreshListener implements PullToRefreshListener {
    final ProductSelectActivity activity;

    ProductRefreshListener(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.productGridView.postDelayed(new ResetPageRunnable(this), 500L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // More pages load only while totalPages is less than gridPage. For example, totalPages 2
        // with gridPage 3 loads more, while 3 with 3 only ends the refresh.
        if (activity.totalPages < activity.gridPage) {
            activity.productGridView.postDelayed(new LoadNextPageRunnable(this), 300L);
        } else {
            activity.productGridView.postDelayed(new FinishRefreshRunnable(this), 300L);
        }
    }
}
