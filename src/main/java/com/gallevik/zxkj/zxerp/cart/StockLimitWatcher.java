/*
 * TextWatcher that caps the quantity field at the popup's stock. When the typed number is larger,
 * it shows a short toast and rewrites the field with the stock value.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Typed quantities above the stock are replaced by the stock; the typed value is not stored in
 * the popup's quantity.
 */
class StockLimitWatcher implements TextWatcher {
    final QuantityPopup popup;

    StockLimitWatcher(QuantityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // An empty field is left as it is, so the user can clear the field before typing a new
        // number.
        if (text.equals("")) {
            return;
        }
        int stock = Integer.parseInt(popup.stock);
        // A value beyond int range makes parseInt throw; it is treated as above the stock.
        int quantity;
        try {
            quantity = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Any text that parseInt rejects ends up here, not only numbers out of range, so it is
            // also replaced by the stock.
            quantity = Integer.MAX_VALUE;
        }
        // Example: with stock "20", typing 25 shows the toast and sets the field to "20". setText
        // makes this watcher run again, and since 20 is not above 20, it stops there.
        if (quantity > stock) {
            Toast.makeText(popup.activity, "库存不足", Toast.LENGTH_SHORT).show();
            popup.quantityInput.setText(String.valueOf(stock));
        }
    }
}
