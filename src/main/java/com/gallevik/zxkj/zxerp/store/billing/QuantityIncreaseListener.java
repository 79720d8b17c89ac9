/*
 * Plus button of QuantityPopup: it reads the input, treating empty text as 0, adds one and writes
 * the result to both the input and popup.quantity. An empty field therefore becomes 1, and there
 * is no upper limit.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;

class QuantityIncreaseListener implements View.OnClickListener {
    final QuantityPopup popup;

    QuantityIncreaseListener(QuantityPopup quantityPopup) {
        this.popup = quantityPopup;
    }

    @Override
    public void onClick(View v) {
        String quantityStr = popup.quantityInput.getText().toString();
        quantityStr = quantityStr.equals("") ? "0" : quantityStr;
        int quantity = Integer.parseInt(quantityStr);
        quantity += 1;

        popup.quantityInput.setText(String.valueOf(quantity));
        popup.quantity = quantity;
    }

}
