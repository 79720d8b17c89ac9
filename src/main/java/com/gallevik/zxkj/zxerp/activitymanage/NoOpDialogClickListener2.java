/*
 * Dialog button listener for the management screen whose click handler is empty, so a press runs
 * no code of its own.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    final ManagementActivity activity;

    NoOpDialogClickListener2(ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
