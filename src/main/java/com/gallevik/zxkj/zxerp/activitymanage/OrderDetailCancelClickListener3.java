/*
 * Dialog button handler whose only effect is cancelling the dialog; it never reads the activity
 * reference it keeps.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class OrderDetailCancelClickListener3 implements DialogInterface.OnClickListener {
    final OrderDetailMgActivity activity;

    OrderDetailCancelClickListener3(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
