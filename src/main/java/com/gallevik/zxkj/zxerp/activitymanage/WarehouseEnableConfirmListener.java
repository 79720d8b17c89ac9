/*
 * Positive button of the enable-warehouse dialog from WarehouseEnableListener; it calls
 * updateStatus with 1, the counterpart of the 0 sent by the disable path.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class WarehouseEnableConfirmListener implements DialogInterface.OnClickListener {

    final WarehouseEnableListener owner;

    WarehouseEnableConfirmListener(WarehouseEnableListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.updateStatus("1");
    }
}
