/*
 * Opens SeeVipPriceActivity with the adapter's context and the VIP level price string captured
 * when SkuAdapter bound the row, so the value is fixed at bind time.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

import com.gallevik.zxkj.zxerp.store.billing.SeeVipPriceActivity;

class VipPriceClickListener implements View.OnClickListener {
    final SkuAdapter adapter;
    final String vipPrice;

    VipPriceClickListener(SkuAdapter adapter, String vipPrice) {
        this.adapter = adapter;
        this.vipPrice = vipPrice;
    }

    @Override
    public void onClick(View view) {
        SeeVipPriceActivity.start(adapter.context, vipPrice);
    }
}
