/*
 * Dialog button handler that only cancels the dialog it belongs to; the stored activity reference
 * is never read.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class OrderDetailCancelClickListener implements DialogInterface.OnClickListener {
    final OrderDetailMgActivity activity;

    OrderDetailCancelClickListener(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
