/*
 * Confirms the listing-status dialog: skuInfo "1" calls soldOut, "2" calls putaway, and any other
 * value does nothing. skuInfo is set when the detail loads.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class StatusToggleDialogListener implements DialogInterface.OnClickListener {
    private final GoodsDetailTwoActivity activity;

    StatusToggleDialogListener(GoodsDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.skuInfo.equals("1")) {
            activity.soldOut();
        } else if (activity.skuInfo.equals("2")) {
            activity.putaway();
        }
    }
}
