/*
 * Dialog button listener for StockCarActivity that only cancels the dialog it was clicked in,
 * whichever button was pressed.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {
    final StockCarActivity activity;

    CancelDialogListener3(StockCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
