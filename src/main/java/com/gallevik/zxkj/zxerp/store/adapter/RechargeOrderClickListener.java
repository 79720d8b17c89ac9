/*
 * Forwards a tap to the adapter's OrderSnCallback with the order number captured when the row was
 * bound; the callback must already be set.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

class RechargeOrderClickListener implements View.OnClickListener {
    final String orderSn;
    final RechargeAdapter2 adapter;

    RechargeOrderClickListener(RechargeAdapter2 adapter, String orderSn) {
        this.adapter = adapter;
        this.orderSn = orderSn;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onOrderSnClick(orderSn);
    }
}
