/*
 * Answers pull gestures on the not-received list with delayed work posted to the list view. A
 * pull-down schedules a reload after 500 ms; a pull-up schedules either the next page or just the
 * end of the spinner after 300 ms.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class NotReceivedRefreshListener implements PullToRefreshListener {

    final FragmentNotReceived fragment;

    NotReceivedRefreshListener(FragmentNotReceived f) {

        this.fragment = f;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // 下拉刷新
        fragment.listView.postDelayed(new NotReceivedReloadRunnable(this), 500);
    }

    /**
     * A next page is requested only while tabPosition, the total, exceeds selectedIndex, the rows
     * held. For example, 12 of 12 only stops the spinner.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // 上拉加载更多
        if (fragment.tabPosition > fragment.selectedIndex) {
            fragment.listView.postDelayed(new NotReceivedLoadMoreRunnable(this), 300);
        } else {
            fragment.listView.postDelayed(new NotReceivedStopRefreshRunnable(this), 300);
        }
    }
}
