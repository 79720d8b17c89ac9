/*
 * Positive button of the account status dialog built by WarehouseEnableListener; it calls the
 * activity's confirmAction with an empty string, the same call WarehouseDialogConfirmListener
 * makes.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class WarehouseEnableDialogConfirmListener implements DialogInterface.OnClickListener {

    final WarehouseEnableListener owner;

    WarehouseEnableDialogConfirmListener(WarehouseEnableListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.confirmAction("");
    }
}
