/*
 * Runs the delayed coupon pull-down. It clears the list first so the callback's append rebuilds
 * it, then requests coupons for userId.
 */
package com.gallevik.zxkj.zxerp.store.member;

class CouponReloadTask implements Runnable {
    final CouponRefreshListener holder;

    CouponReloadTask(CouponRefreshListener refreshListener) {
        this.holder = refreshListener;
    }

    @Override
    public void run() {
        holder.activity.coupons.clear();
        holder.activity.receiveCoupon(holder.activity.userId);
    }
}
