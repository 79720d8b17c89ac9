/*
 * Confirms the shelf toggle on the goods detail screen. skuInfo "1" calls soldOut, "2" calls
 * putaway, and any other value does nothing.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class PutawayToggleListener implements DialogInterface.OnClickListener {

    final GoodsDetailActivity activity;

    PutawayToggleListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // skuInfo is null until a detail reply has been loaded, and equals on it would then throw.
        if (activity.skuInfo.equals("1")) {
            activity.soldOut();
        } else if (activity.skuInfo.equals("2")) {
            activity.putaway();
        }
    }

}
