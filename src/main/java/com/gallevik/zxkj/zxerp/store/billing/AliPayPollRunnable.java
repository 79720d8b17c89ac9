/*
 * Each run queries the Alipay payment status once and reposts the activity's pollRunnable 1500 ms
 * later. The loop stops only when a callback removes it.
 */
package com.gallevik.zxkj.zxerp.store.billing;

/**
 * 支付宝收款页面轮询 Runnable
 * 每 1.5 秒查询一次支付状态，直到支付成功或失败为止
 */
class AliPayPollRunnable implements Runnable {

    final AliPayCollectionActivity activity;

    AliPayPollRunnable(AliPayCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.queryPayStatus();
        activity.handler.postDelayed(activity.pollRunnable, 1500);
    }
}
