/*
 * Each run sends one pay-status query and requeues the activity's pollRunnable 1500 ms later. Only
 * removeCallbacks on the handler ends the loop.
 */
package com.gallevik.zxkj.zxerp.store.billing;

/**
 * 主动收款轮询查询支付状态
 * 每 1.5 秒查询一次，直到支付成功或失败
 */
class ActiveReceivablesPollRunnable implements Runnable {

    final ActiveReceivablesActivity activity;

    ActiveReceivablesPollRunnable(ActiveReceivablesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.queryPayStatus();
        activity.handler.postDelayed(activity.pollRunnable, 1500);
    }
}
