/*
 * Dialog button handler for WarehousingScanActivity that only shows a message through the
 * activity, whichever button was pressed.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class WarehousingScanDialogListener implements DialogInterface.OnClickListener {

    final WarehousingScanActivity activity;

    WarehousingScanDialogListener(WarehousingScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showMessage("");
    }
}
