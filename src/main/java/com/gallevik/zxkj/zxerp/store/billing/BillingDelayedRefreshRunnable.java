/*
 * Runs goToSettlement on the activity of its BillingShopCartListener, which posts this runnable
 * 200 ms after a checkout callback.
 */
package com.gallevik.zxkj.zxerp.store.billing;

/**
 * 收银页面购物车回调的延迟刷新 Runnable
 */
class BillingDelayedRefreshRunnable implements Runnable {

    final BillingShopCartListener owner;

    BillingDelayedRefreshRunnable(BillingShopCartListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.goToSettlement();
    }
}
