/*
 * The Runnable that pull-down posts. It clears the shared coupons list before it resubmits the
 * request, so CouponLoadCallback's addAll rebuilds the list instead of appending to it.
 */
package com.gallevik.zxkj.zxerp.store.member;

/**
 * 下拉刷新
 */
class ResetCouponsTask implements Runnable {
    private CouponRefreshListener2 listener;

    ResetCouponsTask(CouponRefreshListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.coupons.clear();
        listener.activity.submitCouponUse(listener.activity.userId);
    }
}
