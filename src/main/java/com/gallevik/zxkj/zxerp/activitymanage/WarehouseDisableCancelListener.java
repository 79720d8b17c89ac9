/*
 * Negative button of the disable-warehouse dialog from WarehouseToggleListener; it cancels the
 * dialog, so updateStatus is not called.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class WarehouseDisableCancelListener implements DialogInterface.OnClickListener {

    final WarehouseToggleListener owner;

    WarehouseDisableCancelListener(WarehouseToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
