/*
 * Positive button of the disable-warehouse dialog from WarehouseToggleListener; it calls
 * updateStatus with 0, while the enable path in WarehouseEnableListener passes 1.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class WarehouseDisableConfirmListener implements DialogInterface.OnClickListener {

    final WarehouseToggleListener owner;

    WarehouseDisableConfirmListener(WarehouseToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.updateStatus("0");
    }
}
