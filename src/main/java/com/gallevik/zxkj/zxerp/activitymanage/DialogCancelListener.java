/*
 * Click handler for a dialog on ManagementActivity: it cancels the dialog and sets the global
 * AppConfig.enabled flag to false, whichever button was pressed.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

import com.gallevik.zxkj.zxerp.global.AppConfig;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final ManagementActivity activity;

    DialogCancelListener(ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        AppConfig.enabled = false;
    }
}
