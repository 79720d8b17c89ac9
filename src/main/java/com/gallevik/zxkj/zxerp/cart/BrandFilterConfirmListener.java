/*
 * Confirm handler for BrandFilterPopup: it reports the click to the callback and then dismisses
 * the window, which fires BrandFilterDismissListener.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

class BrandFilterConfirmListener implements View.OnClickListener {
    final BrandFilterPopup popup;

    BrandFilterConfirmListener(BrandFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.callback.onConfirm(v);
        popup.popupWindow.dismiss();
    }
}
