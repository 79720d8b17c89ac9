/*
 * Toggles StoreGoodsDetailActivity's floating button on each scroll event: showFab once the new
 * vertical position reaches 1750, hideFab below it. One of the two is called on every event, not
 * just when the threshold is crossed.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import com.gallevik.zxkj.zxerp.view.HoveringScrollListener;
import com.gallevik.zxkj.zxerp.view.HoveringScrollView;

class GoodsDetailScrollListener implements HoveringScrollListener {
    final StoreGoodsDetailActivity activity;

    GoodsDetailScrollListener(StoreGoodsDetailActivity storeGoodsDetailActivity) {
        this.activity = storeGoodsDetailActivity;

    }

    @Override
    public void onScrollChanged(HoveringScrollView view, int x, int y, int oldX, int oldY) {
        // y is the new vertical scroll position.
        if (y >= 1750) {
            // A position of exactly 1750 already counts as past the threshold.
            activity.showFab();
        } else {
            activity.hideFab();
        }
    }
}
