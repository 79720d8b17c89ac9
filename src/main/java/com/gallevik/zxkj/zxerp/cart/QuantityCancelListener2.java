/*
 * Cancel handler: it clears the text box's focus and closes the popup without reporting any
 * quantity.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

class QuantityCancelListener2 implements View.OnClickListener {
    final QuantityPopup popup;

    QuantityCancelListener2(QuantityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.quantityInput.clearFocus();
        popup.popupWindow.dismiss();
    }
}
