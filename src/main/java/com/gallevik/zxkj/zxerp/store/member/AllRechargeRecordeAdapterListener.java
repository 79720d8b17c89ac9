/*
 * Passes the order number reported by the recharge adapter through StringCallback2 to the
 * activity's confirmRecharge. It reaches the activity through the list callback that installed
 * this listener.
 */
package com.gallevik.zxkj.zxerp.store.member;

import com.gallevik.zxkj.zxerp.store.adapter.StringCallback2;

class AllRechargeRecordeAdapterListener implements StringCallback2 {
    final AllRechargeRecordeListCallback callback;

    AllRechargeRecordeAdapterListener(AllRechargeRecordeListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String orderSn) {
        callback.activity.confirmRecharge(orderSn);
    }
}
