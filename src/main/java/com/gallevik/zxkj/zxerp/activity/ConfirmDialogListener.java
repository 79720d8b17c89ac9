/*
 * Dialog button listener whose only action is to ask CommoditySearchActivity to clear its stored
 * search keywords.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final CommoditySearchActivity activity;

    ConfirmDialogListener(CommoditySearchActivity commoditySearchActivity) {
        this.activity = commoditySearchActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.clearKeywords();
    }
}
