/*
 * Closes the dialog through cancel, so any cancel listener on the dialog also runs. The stored
 * activity is not used by this click.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

/**
 * Cancel button of the permission settings dialog: closes it without opening the settings.
 */
class PermissionCancelListener implements DialogInterface.OnClickListener {
    final ManagementActivity activity;

    PermissionCancelListener(ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
