/*
 * Cancels the order by passing the activity's orderSn and orderStatus fields to cancelOrder, using
 * the values OrderDetailCallback stored when the details loaded.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class OrderDetailConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.cancelOrder(this.activity.orderSn, this.activity.orderStatus);
    }
}
