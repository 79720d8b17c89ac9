/*
 * Turns goodsList's pull gestures into delayed tasks. Pull-down runs GoodsRefreshTask after 500
 * ms. Pull-up runs GoodsLoadMoreTask after 300 ms while pageCount is below total, and
 * GoodsFinishLoadTask otherwise.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class GoodsRefreshListener implements PullToRefreshListener {
    final SelectGoodsActivity activity;

    GoodsRefreshListener(SelectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.activity.goodsList.postDelayed(new GoodsRefreshTask(this), 500L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Both values come from GoodsListCallback2's last accepted reply; before any reply they
        // hold whatever the activity initialised them to.
        if (this.activity.pageCount < this.activity.total) {
            this.activity.goodsList.postDelayed(new GoodsLoadMoreTask(this), 300L);
        } else {
            this.activity.goodsList.postDelayed(new GoodsFinishLoadTask(this), 300L);
        }
    }
}
