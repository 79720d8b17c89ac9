/*
 * Routes a tap on a product in MgGoodsAdapter to the activity's loadGoodsDetail. The tapped view's
 * tag must be a String, or the cast throws.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.adaptermg.GoodsClickCallback;

class GoodsTagClickListener implements GoodsClickCallback {
    final GoodsListCallback2 listener;

    GoodsTagClickListener(GoodsListCallback2 goodsListCallback2) {
        this.listener = goodsListCallback2;
    }

    @Override
    public void onGoodsClick(View view) {
        this.listener.activity.loadGoodsDetail((String) view.getTag());
    }
}
