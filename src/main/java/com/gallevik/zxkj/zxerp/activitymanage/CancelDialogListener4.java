/*
 * Dialog button handler whose click only cancels the dialog, leaving the sending screen as it was.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class CancelDialogListener4 implements DialogInterface.OnClickListener {
    final SendActivity activity;

    CancelDialogListener4(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
