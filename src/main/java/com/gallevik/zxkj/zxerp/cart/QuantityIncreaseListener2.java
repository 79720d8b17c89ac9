/*
 * Plus-button handler for QuantityPopup: it parses the text box, raises the value by one and
 * copies it into quantity, unless the stock check shows the toast instead.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;
import android.widget.Toast;

class QuantityIncreaseListener2 implements View.OnClickListener {
    final QuantityPopup popup;

    QuantityIncreaseListener2(QuantityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        String quantityStr = popup.quantityInput.getText().toString();
        // An empty box counts as 0, so the first tap on an empty box gives 1.
        int quantity = Integer.parseInt(quantityStr.equals("") ? "0" : quantityStr);
        // stock is parsed on each click and must hold an integer string.
        if (quantity > Integer.parseInt(popup.stock)) {
            Toast.makeText(popup.activity, "库存不足", Toast.LENGTH_SHORT).show();
        } else {
            popup.quantityInput.setText(String.valueOf(++quantity));
            popup.quantity = quantity;

        }
    }
}
