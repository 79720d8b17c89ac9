/*
 * Dialog button handler that forwards any tap to the activity's cancelExamine; the dialog and
 * button index are not used.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class OrderDetailCancelExamineListener implements DialogInterface.OnClickListener {
    final OrderDetailMgActivity activity;

    OrderDetailCancelExamineListener(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.cancelExamine();
    }
}
