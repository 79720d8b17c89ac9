/*
 * This adapter click hook forwards a tapped record's order_sn to confirmRecharge on the owner
 * callback's activity.
 */
package com.gallevik.zxkj.zxerp.store.member;

import com.gallevik.zxkj.zxerp.store.adapter.OrderSnCallback;

class RechargeRecordClickListener implements OrderSnCallback {
    final RechargeRecordsCallback owner;
    RechargeRecordClickListener(RechargeRecordsCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onOrderSnClick(String order_sn) {
        owner.activity.confirmRecharge(order_sn);
    }
}
