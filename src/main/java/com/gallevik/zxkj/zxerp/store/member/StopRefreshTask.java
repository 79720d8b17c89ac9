/*
 * The Runnable that pull-up posts when totalCount is not above pageSize. It only ends the list's
 * refresh indicator and sends no request.
 */
package com.gallevik.zxkj.zxerp.store.member;

/**
 * 停止刷新
 */

class StopRefreshTask implements Runnable {

    private CouponRefreshListener2 listener;

    StopRefreshTask(CouponRefreshListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.couponListView.onRefreshComplete();
    }
}
