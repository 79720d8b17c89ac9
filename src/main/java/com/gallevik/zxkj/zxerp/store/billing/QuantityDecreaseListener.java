/*
 * Minus button of QuantityPopup: it reads the input, treating empty text as 0, and lowers the
 * value by one only while it is above 1. The input text and popup.quantity are updated together.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.widget.Toast;

class QuantityDecreaseListener implements View.OnClickListener {
    final QuantityPopup popup;

    QuantityDecreaseListener(QuantityPopup quantityPopup) {
        this.popup = quantityPopup;
    }

    @Override
    public void onClick(View v) {
        int quantity;
        String quantityStr = popup.quantityInput.getText().toString();
        quantityStr = quantityStr.equals("") ? "0" : quantityStr;
        quantity = Integer.parseInt(quantityStr);
        // For example, 2 becomes 1, but 1, 0 or an empty field stay as they are and only show the
        // toast, so this button never takes the value below 1.
        if (quantity > 1) {
            quantity -= 1;
            popup.quantityInput.setText(String.valueOf(quantity));
            popup.quantity = quantity;
        } else {
            Toast.makeText(popup.activity, "数量需大于0", Toast.LENGTH_SHORT).show();
        }
    }
}
