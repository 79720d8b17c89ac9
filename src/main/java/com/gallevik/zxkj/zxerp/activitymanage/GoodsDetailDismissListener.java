/*
 * Dialog button handler for the goods detail screen that closes its dialog through cancel. The
 * stored activity is not involved in the click.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class GoodsDetailDismissListener implements DialogInterface.OnClickListener {

    final GoodsDetailActivity activity;

    GoodsDetailDismissListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
