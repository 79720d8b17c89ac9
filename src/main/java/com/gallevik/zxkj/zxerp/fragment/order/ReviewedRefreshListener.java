/*
 * Turns pulls on the reviewed-orders list into tasks posted on the list view. A pull-down reloads
 * from page 1 after 500 ms, and a pull-up, after 300 ms, either fetches the next page or just ends
 * the refresh.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import com.gallevik.zxkj.zxerp.library.OnRefreshListener2;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;

/**
 * @描述   已审核订单列表的下拉刷新监听器
 */
class ReviewedRefreshListener implements OnRefreshListener2 {

    final FragmentReviewed fragment;

    ReviewedRefreshListener(FragmentReviewed fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new ReviewedReloadTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // tabPosition holds the server total and selectedIndex the rows loaded; with a total of 25
        // and 20 rows loaded, the next page is fetched.
        if (fragment.tabPosition > fragment.selectedIndex) {
            fragment.listView.postDelayed(new ReviewedLoadMoreTask(this), 300);
        } else {
            fragment.listView.postDelayed(new ReviewedStopLoadingTask(this), 300);
        }
    }
}
