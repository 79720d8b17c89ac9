/*
 * Dialog button handler whose onClick is empty. Pressing its button leaves the goods detail screen
 * unchanged.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class NoopClickListener implements DialogInterface.OnClickListener {

    final GoodsDetailActivity activity;

    NoopClickListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
       //Noop;
    }
}
