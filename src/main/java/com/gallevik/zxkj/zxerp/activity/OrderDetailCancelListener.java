/*
 * Pressing this button cancels the dialog it belongs to and does nothing else, so no order action
 * is taken.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class OrderDetailCancelListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailCancelListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
