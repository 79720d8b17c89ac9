/*
 * Dialog button handler that cancels the dialog it was clicked in and takes no other action.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    private final GoodsDetailTwoActivity activity;

    CancelDialogListener2(GoodsDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
