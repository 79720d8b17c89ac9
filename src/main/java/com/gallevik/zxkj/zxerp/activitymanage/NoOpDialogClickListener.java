/*
 * Dialog button handler whose click does nothing beyond what the dialog itself does when a button
 * is pressed.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final BigPictrueMg activity;

    NoOpDialogClickListener(BigPictrueMg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
