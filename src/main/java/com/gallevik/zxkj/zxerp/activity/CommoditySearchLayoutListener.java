/*
 * Waits for the search layout's first global layout pass, removes itself so it fires only once,
 * then calls animateIn on CommoditySearchActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.ViewTreeObserver;

class CommoditySearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommoditySearchActivity activity;

    CommoditySearchLayoutListener(CommoditySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.searchLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.activity.animateIn();
    }
}
