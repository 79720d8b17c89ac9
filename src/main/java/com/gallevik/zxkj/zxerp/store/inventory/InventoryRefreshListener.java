/*
 * Turns pull gestures on the stock-check list into delayed tasks. A pull-down reloads from the
 * first page after 500 ms. A pull-up either loads the next page or just ends refreshing, after 300
 * ms.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

/**
 * 列表加载更多监听
 */
class InventoryRefreshListener implements PullToRefreshListener {
    final StoreInventoryActivity activity;

    InventoryRefreshListener(StoreInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new LoadFirstPageTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with 25 rows on the server and 20 held, another page is loaded; with 25 held,
        // the refresh is only ended.
        if (activity.totalCount > activity.loadedPages) {
            activity.listView.postDelayed(new LoadNextPageTask(this), 300);
        } else {
            activity.listView.postDelayed(new CompleteRefreshTask(this), 300);
        }
    }
}
