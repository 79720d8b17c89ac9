/*
 * Each run reloads the POS recharge detail and reposts statusPoller after 1500 ms, repeating until
 * the handler callback is removed.
 */
package com.gallevik.zxkj.zxerp.store.member;

class PosPollRunnable implements Runnable {
    final RechargePosActivity activity;
    PosPollRunnable(RechargePosActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.loadDetail();
        activity.handler.postDelayed(activity.statusPoller, 1500);
    }
}
