/*
 * Turns pull gestures on the completed-warehousing list into delayed tasks posted to the list
 * view. Pull-down reloads from page 1 after 500 ms. Pull-up loads the next page after 300 ms, or
 * only stops the indicator when nothing is left.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

 class WarehousingCompleteRefreshListener implements PullToRefreshListener {
     final WarehousingCompleteFragment fragment;

    WarehousingCompleteRefreshListener(WarehousingCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        fragment.listView.postDelayed(new RefreshReloadTask(this), 500);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // With a count of 23 and 20 loaded, LoadMoreTask asks for the next page. At 23 of 23,
        // StopLoadTask just ends the indicator.
        if (fragment.loadedCount < fragment.totalCount) {
            fragment.listView.postDelayed(new LoadMoreTask(this), 300);
        } else {
            fragment.listView.postDelayed(new StopLoadTask(this), 300);
        }
    }
}
