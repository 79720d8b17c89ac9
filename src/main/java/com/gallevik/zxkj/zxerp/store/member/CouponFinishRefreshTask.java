/*
 * Posted when a coupon pull-up has nothing further to fetch; it only ends the list's refreshing
 * state.
 */
package com.gallevik.zxkj.zxerp.store.member;

class CouponFinishRefreshTask implements Runnable {
    final CouponRefreshListener holder;

    CouponFinishRefreshTask(CouponRefreshListener refreshListener) {
        this.holder = refreshListener;
    }

    @Override
    public void run() {
        holder.activity.couponListView.onRefreshComplete();
    }
}
