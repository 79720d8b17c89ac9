/*
 * Dialog button listener that only cancels the dialog it was clicked in and leaves the search
 * activity's state untouched.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CommoditySearchActivity activity;

    CancelDialogListener(CommoditySearchActivity commoditySearchActivity) {
        this.activity = commoditySearchActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
