/*
 * Dialog button handler on StockCarActivity that empties the cart; the handler does not check
 * which button was pressed.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class StockDialogClickListener implements DialogInterface.OnClickListener {
    final StockCarActivity activity;

    StockDialogClickListener(StockCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearCart();
    }
}
