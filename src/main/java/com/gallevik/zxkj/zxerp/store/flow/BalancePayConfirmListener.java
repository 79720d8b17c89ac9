/*
 * Positive-button handler for the member balance payment dialog. On click it opens
 * FlowAccountCollectionActivity with the amount fixed when the listener was built; orderSn and
 * totalPrice are read from the activity at click time.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.DialogInterface;

//门店余额支付
class BalancePayConfirmListener implements DialogInterface.OnClickListener {
    final FlowMemberBalanceTwoActivity activity;
    final String money;

    BalancePayConfirmListener(FlowMemberBalanceTwoActivity flowMemberBalanceTwoActivity, String money) {
        activity = flowMemberBalanceTwoActivity;
        this.money=money;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FlowAccountCollectionActivity.start(activity, activity.orderSn, money, activity.totalPrice);
    }
}
