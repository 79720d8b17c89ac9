/*
 * Waits for the first global layout, then removes itself from searchInput's observer before
 * calling showPopup, so the popup opens only once and only after the views are laid out.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.ViewTreeObserver;

class SearchGoodsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CustomerSearchGoodsActivity activity;

    SearchGoodsLayoutListener(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.searchInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.showPopup();
    }

}
