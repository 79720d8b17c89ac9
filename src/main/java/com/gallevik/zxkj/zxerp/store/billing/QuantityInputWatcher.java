/*
 * Parses the popup's quantity field after each edit and writes the number into
 * QuantityPopup.quantity, so the popup always holds the value last typed.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the popup's quantity in step with what is typed; empty input counts as 0.
 */
class QuantityInputWatcher implements TextWatcher {
    final QuantityPopup popup;

    QuantityInputWatcher(QuantityPopup quantityPopup) {
        this.popup = quantityPopup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String quantityStr = s.toString();
        try {
            // For example, "12" gives 12, "" gives 0, and "-3" gives -3 because parseInt accepts a
            // sign.
            popup.quantity = Integer.parseInt(quantityStr.equals("") ? "0" : quantityStr);
        } catch (NumberFormatException e) {
            // Text that is not a number or is out of int range, such as "99999999999", falls back
            // to 0.
            popup.quantity = 0;
        }
    }
}
