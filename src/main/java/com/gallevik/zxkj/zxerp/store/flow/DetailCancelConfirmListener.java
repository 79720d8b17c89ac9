/*
 * Dialog button listener that asks FlowDetailActivity to cancel the current order through its
 * cancelOrder method when the button is clicked.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.DialogInterface;

class DetailCancelConfirmListener implements DialogInterface.OnClickListener {

    final FlowDetailActivity activity;

    DetailCancelConfirmListener(FlowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelOrder();
    }
}
