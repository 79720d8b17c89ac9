/*
 * Minus-button handler for QuantityPopup: it parses the text box, lowers the value by one and
 * copies the result into the quantity field.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;
import android.widget.Toast;

class QuantityDecreaseListener2 implements View.OnClickListener {
    final QuantityPopup popup;

    QuantityDecreaseListener2(QuantityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        String quantityStr = popup.quantityInput.getText().toString();
        // An empty box counts as 0. Any other text that is not an integer throws
        // NumberFormatException.
        int quantity = Integer.parseInt(quantityStr.equals("") ? "0" : quantityStr);
        // The value never goes below 1. From "2" the box becomes "1", while "1" or an empty box
        // only shows the toast.
        if (quantity <= 1) {
            Toast.makeText(popup.activity, "数量需大于0", Toast.LENGTH_SHORT).show();
        } else {
            popup.quantityInput.setText(String.valueOf(--quantity));
            popup.quantity = quantity;
        }
    }
}
