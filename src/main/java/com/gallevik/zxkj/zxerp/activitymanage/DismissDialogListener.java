/*
 * Dialog button handler that cancels the dialog it was clicked in and does nothing else.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    private final GoodsDetailTwoActivity activity;

    DismissDialogListener(GoodsDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
