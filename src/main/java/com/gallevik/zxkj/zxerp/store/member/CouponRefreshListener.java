/*
 * Pull-to-refresh listener for the coupon list. Pull-down posts a clear-and-reload after 500 ms.
 * Pull-up posts either another request or a bare refresh completion after 300 ms.
 */
package com.gallevik.zxkj.zxerp.store.member;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class CouponRefreshListener implements PullToRefreshListener {
    final CouponActivity activity;

    CouponRefreshListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.couponListView.postDelayed(new CouponReloadTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Loads more only when totalCount exceeds pageSize. For example, 30 against 10 posts a
        // request, while 10 against 10 just ends the refresh.
        if (activity.totalCount > activity.pageSize) {
            activity.couponListView.postDelayed(new CouponLoadMoreTask(this), 300);

        } else {
            activity.couponListView.postDelayed(new CouponFinishRefreshTask(this), 300);

        }
    }
}
