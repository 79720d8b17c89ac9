/*
 * Runs goToSettlement on the activity of its BillingRefreshListener, which posts this runnable 200
 * ms after a refresh callback.
 */
package com.gallevik.zxkj.zxerp.store.billing;

/**
 * 收银页面延迟刷新 Runnable
 */
class BillingDelayedRunnable implements Runnable {

    final BillingRefreshListener owner;

    BillingDelayedRunnable(BillingRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.goToSettlement();
    }
}
