/*
 * Cancel button of QuantityPopup: it clears focus from the quantity input and dismisses the popup
 * without calling the confirm callback.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;

class QuantityCancelListener implements View.OnClickListener {
    final QuantityPopup popup;

    QuantityCancelListener(QuantityPopup quantityPopup) {
        this.popup = quantityPopup;
    }

    @Override
    public void onClick(View v) {
        popup.quantityInput.clearFocus();
        popup.popupWindow.dismiss();
    }
}
