/*
 * Runs a delayed coupon pull-up by requesting coupons for the activity's userId again, without
 * clearing the current list.
 */
package com.gallevik.zxkj.zxerp.store.member;

class CouponLoadMoreTask implements Runnable {
    final CouponRefreshListener holder;

    CouponLoadMoreTask(CouponRefreshListener refreshListener) {
        this.holder = refreshListener;
    }

    @Override
    public void run() {
        holder.activity.receiveCoupon(holder.activity.userId);
    }
}
