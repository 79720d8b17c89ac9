/*
 * Dialog button handler that calls openWeChat on the BigPictrueMg activity it was built with,
 * whichever button it is attached to.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final BigPictrueMg activity;

    ConfirmDialogClickListener(BigPictrueMg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openWeChat();
    }
}
