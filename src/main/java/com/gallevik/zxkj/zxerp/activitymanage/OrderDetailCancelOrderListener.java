/*
 * Dialog button handler that forwards any tap to the activity's cancelOrder; the dialog and button
 * index are not used.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class OrderDetailCancelOrderListener implements DialogInterface.OnClickListener {
    final OrderDetailMgActivity activity;

    OrderDetailCancelOrderListener(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.cancelOrder();
    }
}
