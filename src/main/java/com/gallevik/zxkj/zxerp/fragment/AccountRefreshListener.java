/*
 * Pull-to-refresh handler for FragmentAccount. It never loads directly; it posts a delayed task on
 * the list view.
 */
package com.gallevik.zxkj.zxerp.fragment;

import com.gallevik.zxkj.zxerp.library.OnRefreshListener2;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;

/**
 * 交易记录：下拉重新加载第一页，上拉加载下一页，没有更多时只收起
 */
class AccountRefreshListener implements OnRefreshListener2 {
    final FragmentAccount fragment;

    AccountRefreshListener(FragmentAccount fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new AccountReloadTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // More records exist while fewer have been loaded than the total. Loaded 20 of 35 loads
        // the next page; loaded 35 of 35 only ends the refresh animation.
        if (fragment.totalCount > fragment.currentCount) {
            fragment.listView.postDelayed(new AccountLoadMoreTask(this), 300);
        } else {
            fragment.listView.postDelayed(new AccountStopRefreshTask(this), 300);
        }
    }
}
