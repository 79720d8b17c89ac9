/*
 * Dialog button handler that starts sharing from the goods detail screen by calling shareToWeChat,
 * ignoring which button was pressed.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class GoodsDetailActionListener implements DialogInterface.OnClickListener {

    final GoodsDetailActivity activity;

    GoodsDetailActionListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.shareToWeChat();
    }
}
