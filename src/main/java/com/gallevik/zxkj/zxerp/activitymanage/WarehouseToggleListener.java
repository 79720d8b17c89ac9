/*
 * Handles the two choices of a popup on the customer detail screen, asking for confirmation before
 * acting. The first choice shows an account status dialog whose confirm button calls
 * confirmAction. The second shows a disable-warehouse dialog whose confirm button calls
 * updateStatus with 0.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.gallevik.zxkj.zxerp.region.popup.TwoChoiceListener;

class WarehouseToggleListener implements TwoChoiceListener {

    final CustomerDetailActivity activity;

    WarehouseToggleListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption(View view) {
        AlertDialog.Builder warehouseController = new AlertDialog.Builder(activity);
        // The message asks to confirm changing the account status; setCancelable(false) means the
        // back key cannot close the dialog, so one of the two buttons must be chosen.
        warehouseController.setMessage("确定修改账号状态?").setCancelable(false)
                .setPositiveButton("确定", new WarehouseDialogConfirmListener(this))
                .setNegativeButton("取消", new WarehouseDialogCancelListener(this));

        AlertDialog alertDialog = warehouseController.create();
        alertDialog.show();
    }

    @Override
    public void onSecondOption(View view) {
        AlertDialog.Builder warehouseDisableController = new AlertDialog.Builder(activity);
        // This message asks to confirm disabling the warehouse; confirming sends status 0, and
        // cancelling sends nothing.
        warehouseDisableController.setMessage("确定禁用库房?").setCancelable(false)
                .setPositiveButton("确定", new WarehouseDisableConfirmListener(this))
                .setNegativeButton("取消", new WarehouseDisableCancelListener(this));

        AlertDialog alertDialog = warehouseDisableController.create();
        alertDialog.show();
    }

}
