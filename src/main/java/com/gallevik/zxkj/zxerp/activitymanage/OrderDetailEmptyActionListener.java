/*
 * Dialog button handler that calls the activity's coldOrder with an empty id instead of one picked
 * from the cold-type list.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class OrderDetailEmptyActionListener implements DialogInterface.OnClickListener {
    final OrderDetailMgActivity activity;

    OrderDetailEmptyActionListener(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.coldOrder("");
    }
}
