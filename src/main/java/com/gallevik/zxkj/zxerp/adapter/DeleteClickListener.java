/*
 * Delete-icon handler that asks for confirmation before a cart row is removed.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final StockCarAdapter adapter;
    final String rowId;

    DeleteClickListener(StockCarAdapter adapter, String rowId) {
        this.adapter = adapter;
        this.rowId = rowId;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the adapter's activity. setCancelable(false) stops back presses
        // and outside taps from closing it, so only the two buttons end it, and only the positive
        // button reaches deleteItem.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("你确定要删除吗?")
                .setCancelable(false)
                .setPositiveButton("确定", new ConfirmDialogListener(this))
                .setNegativeButton("取消", new CancelDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
