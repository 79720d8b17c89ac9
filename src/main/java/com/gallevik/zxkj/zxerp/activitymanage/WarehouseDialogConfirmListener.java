/*
 * Positive button of the account status dialog built by WarehouseToggleListener; it calls the
 * activity's confirmAction with an empty string.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class WarehouseDialogConfirmListener implements DialogInterface.OnClickListener {

    final WarehouseToggleListener owner;

    WarehouseDialogConfirmListener(WarehouseToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.confirmAction("");
    }
}
