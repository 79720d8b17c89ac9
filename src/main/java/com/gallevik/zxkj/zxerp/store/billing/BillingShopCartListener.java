/*
 * Responds to the cart's checkout callback on BillingActivity by deferring goToSettlement.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.os.Handler;

import com.gallevik.zxkj.zxerp.store.shopcart.ShopCartListener;

/**
 * 收银页面购物车监听器
 * 回调时延迟刷新
 */
class BillingShopCartListener implements ShopCartListener {

    final BillingActivity activity;

    BillingShopCartListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckout() {
        // 延迟 200ms 后刷新
        final Handler handler = new Handler();
        // BillingDelayedRefreshRunnable runs 200 ms later on a Handler tied to the calling thread.
        // Each call schedules a separate run.
        handler.postDelayed(new BillingDelayedRefreshRunnable(this), 200);
    }
}
