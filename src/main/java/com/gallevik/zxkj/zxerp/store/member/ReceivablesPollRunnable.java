/*
 * Each run queries the pay status and reposts pollRunnable after 1500 ms, looping until that
 * handler callback is removed.
 */
package com.gallevik.zxkj.zxerp.store.member;

class ReceivablesPollRunnable implements Runnable {
    final RechargeReceivablesActivity activity;
    ReceivablesPollRunnable(RechargeReceivablesActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.queryPayStatus();
        activity.handler.postDelayed(activity.pollRunnable, 1500);
    }
}
