/*
 * Turns pull gestures on the search list into delayed work. Pulling down reloads from the first
 * page, and pulling up loads another page only while fewer items are held than the server's count.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class SearchRefreshListener implements PullToRefreshListener {

    final GoodsSearchActivity activity;

    SearchRefreshListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new SearchReloadRunnable(this), 500L);
    }

    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, a count of 45 with 20 items loaded posts a load, while 45 of 45 only ends
        // the indicator.
        if (activity.totalPages > activity.totalCount) {
            activity.listView.postDelayed(new SearchLoadMoreRunnable(this), 300L);
        } else {
            activity.listView.postDelayed(new SearchRefreshDoneRunnable(this), 300L);
        }
    }
}
