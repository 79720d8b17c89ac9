/*
 * Answers pull gestures on the all-orders list by posting work to the list view after a delay. A
 * pull-down schedules a full reload after 500 ms; a pull-up schedules either the next page or just
 * the end of the spinner after 300 ms.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

/**
 * @Description: PullToRefreshListener监听实现类
 *
 */
class AllOrderRefreshListener implements PullToRefreshListener {

    final FragmentAllOrder fragment;

    AllOrderRefreshListener(FragmentAllOrder f) {

        this.fragment = f;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // 下拉刷新
        fragment.listView.postDelayed(new AllOrderReloadRunnable(this), 500);
    }

    /**
     * More is loaded only while tabPosition, the server total, exceeds selectedIndex, the rows
     * held. For example, 25 of 25 held only stops the spinner.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // 上拉加载更多
        if (fragment.tabPosition > fragment.selectedIndex) {
            fragment.listView.postDelayed(new AllOrderLoadMoreRunnable(this), 300);
        } else {
            fragment.listView.postDelayed(new AllOrderStopRefreshRunnable(this), 300);
        }
    }
}
