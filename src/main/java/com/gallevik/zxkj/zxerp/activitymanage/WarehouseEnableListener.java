/*
 * Handles the two choices of a popup on the customer detail screen, asking for confirmation before
 * acting. The first choice shows an account status dialog whose confirm button calls
 * confirmAction. The second shows an enable-warehouse dialog whose confirm button calls
 * updateStatus with 1.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.gallevik.zxkj.zxerp.region.popup.TwoChoiceListener;

class WarehouseEnableListener implements TwoChoiceListener {

    final CustomerDetailActivity activity;

    WarehouseEnableListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption(View view) {
        AlertDialog.Builder warehouseController = new AlertDialog.Builder(activity);
        // The message asks to confirm changing the account status; setCancelable(false) means the
        // back key cannot close the dialog, so one of the two buttons must be chosen.
        warehouseController.setMessage("确定修改账号状态?").setCancelable(false)
                .setPositiveButton("确定", new WarehouseEnableDialogConfirmListener(this))
                .setNegativeButton("取消", new WarehouseEnableDialogCancelListener(this));

        AlertDialog alertDialog = warehouseController.create();
        alertDialog.show();
    }

    @Override
    public void onSecondOption(View view) {
        AlertDialog.Builder warehouseDisableController = new AlertDialog.Builder(activity);
        // This message asks to confirm enabling the warehouse; confirming sends status 1, and
        // cancelling sends nothing.
        warehouseDisableController.setMessage("确定启用库房?").setCancelable(false)
                .setPositiveButton("确定", new WarehouseEnableConfirmListener(this))
                .setNegativeButton("取消", new WarehouseEnableCancelListener(this));

        AlertDialog alertDialog = warehouseDisableController.create();
        alertDialog.show();
    }
}
