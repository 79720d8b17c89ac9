/*
 * Each run checks the pay status and reposts statusPoller after 1500 ms, looping until that
 * handler callback is removed.
 */
package com.gallevik.zxkj.zxerp.store.member;

class AliPayPollRunnable implements Runnable {
    final RechargeAliPayActivity activity;
    AliPayPollRunnable(RechargeAliPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.checkPayStatus();
        activity.handler.postDelayed(activity.statusPoller, 1500);
    }
}
