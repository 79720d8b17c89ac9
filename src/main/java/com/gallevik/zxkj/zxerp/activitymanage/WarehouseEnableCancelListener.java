/*
 * Negative button of the enable-warehouse dialog from WarehouseEnableListener; it cancels the
 * dialog, so updateStatus is not called.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class WarehouseEnableCancelListener implements DialogInterface.OnClickListener {

    final WarehouseEnableListener owner;

    WarehouseEnableCancelListener(WarehouseEnableListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
