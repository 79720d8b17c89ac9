/*
 * Negative-button handler for a StoreGoodsDetailActivity dialog. Its onClick is empty, so pressing
 * the button does nothing in the activity.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.DialogInterface;

class GoodsDetailDialogNegativeListener implements DialogInterface.OnClickListener {
    final StoreGoodsDetailActivity activity;

    GoodsDetailDialogNegativeListener(StoreGoodsDetailActivity storeGoodsDetailActivity) {
        this.activity = storeGoodsDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
