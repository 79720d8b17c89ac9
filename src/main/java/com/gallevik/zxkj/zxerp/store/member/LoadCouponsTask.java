/*
 * The Runnable that pull-up posts. It resubmits the coupon request for the activity's userId
 * without clearing coupons, so the new results are appended.
 */
package com.gallevik.zxkj.zxerp.store.member;

/**
 * 加载更多
 */

class LoadCouponsTask implements Runnable {

    private CouponRefreshListener2 listener;

    LoadCouponsTask(CouponRefreshListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.submitCouponUse(listener.activity.userId);
    }
}
