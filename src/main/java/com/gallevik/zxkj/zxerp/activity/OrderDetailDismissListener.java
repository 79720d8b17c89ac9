/*
 * Pressing this button cancels the dialog it belongs to and does nothing more, leaving the order
 * screen unchanged.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class OrderDetailDismissListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailDismissListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
