/*
 * Drives paging for the stock list activity. A pull-down resets the list to page one after 500 ms.
 * A pull-up loads the next page after 300 ms while fewer rows are loaded than the reported total,
 * and otherwise only ends the refresh.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class StockRefreshListener implements PullToRefreshListener {
    final InventoryListActivity activity;

    StockRefreshListener(InventoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new RefreshResetTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Compares rows loaded so far with the total that StockQueryCallback parsed from count.
        // For example, with 20 of 45 loaded, another page is requested.
        if (activity.totalPages < activity.pageSize) {
            activity.listView.postDelayed(new LoadNextPageTask(this), 300);
        } else {
            activity.listView.postDelayed(new FinishRefreshTask(this), 300);
        }
    }
}
