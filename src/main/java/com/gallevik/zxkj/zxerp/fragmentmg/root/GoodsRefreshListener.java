/*
 * Schedules the goods list's pull actions on the list view. A pull-down posts a full reload after
 * 500 ms. A pull-up posts a next-page load after 300 ms while fewer items are loaded than the
 * server's total; otherwise it posts a task that only ends the spinner.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class GoodsRefreshListener implements PullToRefreshListener {
    final GoodsFragment fragment;

    GoodsRefreshListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.refreshListView.postDelayed(new ReloadGoodsTask(this), 500);
    }

    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // If 20 of 25 items are loaded, another page is requested; if 25 of 25 are loaded, the
        // spinner is just stopped.
        if(this.fragment.scrollOffset < this.fragment.pageSize) {
            this.fragment.refreshListView.postDelayed(new LoadMoreGoodsTask(this), 300);
        }
        else {
            this.fragment.refreshListView.postDelayed(new RefreshCompleteTask(this), 300);
        }
    }
}
