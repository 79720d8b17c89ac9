/*
 * Answers RefreshCallback for BillingActivity by deferring goToSettlement.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.os.Handler;

import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.RefreshCallback;

/**
 * 收银页面刷新监听器
 * 回调时延迟刷新收银结算信息
 */
class BillingRefreshListener implements RefreshCallback {

    final BillingActivity activity;

    BillingRefreshListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        // 延迟 200ms 后刷新
        final Handler handler = new Handler();
        // A new Handler on the calling thread posts BillingDelayedRunnable 200 ms later. Each
        // refresh schedules its own run, so repeated calls are not merged.
        handler.postDelayed(new BillingDelayedRunnable(this), 200);
    }
}
