/*
 * Dialog button handler that starts the send by calling the activity's submitSend for whichever
 * button it is attached to.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final SendActivity activity;

    ConfirmDialogListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitSend();
    }
}
