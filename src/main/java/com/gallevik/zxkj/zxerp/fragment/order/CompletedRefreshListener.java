/*
 * Answers pull gestures on the completed list by posting delayed work to the list view. A
 * pull-down schedules a reload after 500 ms; a pull-up schedules either the next page or only the
 * end of the spinner after 300 ms.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class CompletedRefreshListener implements PullToRefreshListener {

    final FragmentCompleted fragment;

    CompletedRefreshListener(FragmentCompleted f) {

        this.fragment = f;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // 下拉刷新
        fragment.listView.postDelayed(new CompletedReloadRunnable(this), 500);
    }

    /**
     * The next page is fetched only while tabPosition, the total, exceeds selectedIndex, the rows
     * held. For example, 30 of 30 just stops the spinner.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // 上拉加载更多
        if (fragment.tabPosition > fragment.selectedIndex) {
            fragment.listView.postDelayed(new CompletedLoadMoreRunnable(this), 300);
        } else {
            fragment.listView.postDelayed(new CompletedStopRefreshRunnable(this), 300);
        }
    }
}
