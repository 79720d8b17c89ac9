/*
 * Positive-button handler for a StoreGoodsDetailActivity dialog that calls the activity's
 * openWeChat method; it ignores both the dialog and the button index.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.DialogInterface;

class GoodsDetailDialogPositiveListener implements DialogInterface.OnClickListener {
    final StoreGoodsDetailActivity activity;

    GoodsDetailDialogPositiveListener(StoreGoodsDetailActivity storeGoodsDetailActivity) {
        this.activity = storeGoodsDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openWeChat();
    }
}
