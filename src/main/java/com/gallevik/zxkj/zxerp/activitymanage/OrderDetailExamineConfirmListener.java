/*
 * Dialog button handler that forwards any tap to the activity's examine; the dialog and button
 * index are not used.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class OrderDetailExamineConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetailMgActivity activity;

    OrderDetailExamineConfirmListener(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.examine();
    }
}
