/*
 * Dialog button handler that calls the activity's examine whatever button was pressed; the dialog
 * argument is ignored.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class OrderDetailExamineListener implements DialogInterface.OnClickListener {
    final OrderDetailMgActivity activity;

    OrderDetailExamineListener(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.examine();
    }
}
