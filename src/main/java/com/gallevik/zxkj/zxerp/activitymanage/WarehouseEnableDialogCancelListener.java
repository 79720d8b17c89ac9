/*
 * Negative button of the account status dialog built by WarehouseEnableListener; it cancels the
 * dialog without calling confirmAction.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class WarehouseEnableDialogCancelListener implements DialogInterface.OnClickListener {

    final WarehouseEnableListener owner;

    WarehouseEnableDialogCancelListener(WarehouseEnableListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
