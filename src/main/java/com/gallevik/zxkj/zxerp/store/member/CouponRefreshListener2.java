/*
 * Turns pull gestures on the coupon list into Runnables posted with a delay on the list view.
 * Pull-down posts a reset and reload after 500 ms. Pull-up posts either a load-more or a
 * stop-refresh after 300 ms.
 */
package com.gallevik.zxkj.zxerp.store.member;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

/**
 * 会员优惠券列表下拉刷新和加载更多事件监听
 */
class CouponRefreshListener2 implements PullToRefreshListener {
    /**
     * Package-private so that the posted tasks can reach the activity through this listener.
     */
    final CouponUseActivity activity;

    CouponRefreshListener2(CouponUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        /* 下拉刷新操作 */
        activity.couponListView.postDelayed(new ResetCouponsTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        /* 上拉加载更多操作 */
        if (activity.totalCount > activity.pageSize) {
            activity.couponListView.postDelayed(new LoadCouponsTask(this), 300);
        } else {
            activity.couponListView.postDelayed(new StopRefreshTask(this), 300);
        }
    }
}
