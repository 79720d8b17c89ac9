/*
 * Posts delayed work on the awaiting-payment list when it is pulled. A pull-down runs
 * OrderHolderReloadRunnable after 500 ms, and a pull-up runs OrderHolderLoadMoreRunnable or
 * OrderHolderStopRefreshRunnable after 300 ms.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import com.gallevik.zxkj.zxerp.library.OnRefreshListener2;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;

/**
 * @描述   待支付列表的上拉下拉刷新监听器
 */
class WaitPayRefreshListener implements OnRefreshListener2 {

    final FragmentWaitPay fragment;

    WaitPayRefreshListener(FragmentWaitPay fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        fragment.listView.postDelayed(new OrderHolderReloadRunnable(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // More is fetched only while the server total in tabPosition exceeds the loaded count in
        // selectedIndex.
        if (fragment.tabPosition > fragment.selectedIndex) {
            fragment.listView.postDelayed(new OrderHolderLoadMoreRunnable(this), 300);
        } else {
            fragment.listView.postDelayed(new OrderHolderStopRefreshRunnable(this), 300);
        }
    }
}
