/*
 * TextWatcher that parses the field after every edit and writes the resulting number into the
 * popup's shared quantity field, which other code reads.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the popup's quantity in step with the input field, so confirm sees shown and typed
 * values too; an empty or non-numeric field counts as 0.
 */
class QuantitySyncWatcher implements TextWatcher {
    final QuantityPopup popup;

    QuantitySyncWatcher(QuantityPopup popup) {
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
        try {
            // Trimming lets " 5 " parse as 5, and parseInt also accepts a leading sign, so "-3"
            // stores -3 and "+4" stores 4.
            popup.quantity = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            popup.quantity = 0;
        }
    }
}
