/*
 * Dialog button listener for OrderDetailActivity that opens CallCenterActivity whatever button
 * index it receives; it does not dismiss the dialog itself.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;
import android.content.Intent;

class CallCenterClickListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    CallCenterClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, CallCenterActivity.class));
    }
}
