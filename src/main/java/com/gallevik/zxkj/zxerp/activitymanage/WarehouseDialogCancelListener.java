/*
 * Negative button of the account status dialog built by WarehouseToggleListener; it cancels the
 * dialog and makes no call on the activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class WarehouseDialogCancelListener implements DialogInterface.OnClickListener {

    final WarehouseToggleListener owner;

    WarehouseDialogCancelListener(WarehouseToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
