/*
 * Handles the negative choice of a dialog: it cancels the dialog and makes no call on the activity
 * it holds.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

/**
 * Negative button of the cancel-return dialog; it only closes the dialog and keeps the return.
 */
class CancelDialogNegativeListener2 implements DialogInterface.OnClickListener {
    final ReturnGoodsDetailOneActivity activity;

    CancelDialogNegativeListener2(ReturnGoodsDetailOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
