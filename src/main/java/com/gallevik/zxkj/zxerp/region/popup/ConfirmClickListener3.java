/*
 * Hands an add-to-cart tap to the popup's callback, with the current SKU adapter, price mode and
 * window, and then closes the popup.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class ConfirmClickListener3 implements View.OnClickListener {

    final SkuPickerPopup outer;

    ConfirmClickListener3(SkuPickerPopup outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.confirmListener.onCartActionWithText(v, outer.skuListAdapter, outer.priceMode, outer.popupWindow);
        outer.popupWindow.dismiss();
    }
}
