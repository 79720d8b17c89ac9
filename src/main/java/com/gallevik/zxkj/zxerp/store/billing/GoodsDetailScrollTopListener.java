/*
 * Handles taps on the scroll-to-top control by moving the activity's hovering scroll view back to
 * the origin and then hiding the floating button directly.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;

class GoodsDetailScrollTopListener implements View.OnClickListener {
    final StoreGoodsDetailActivity activity;

    GoodsDetailScrollTopListener(StoreGoodsDetailActivity storeGoodsDetailActivity) {
        this.activity = storeGoodsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.hoveringScrollView.scrollToPosition(0, 0);
        activity.hideFab();
    }
}
