/*
 * Copies the whole text into QuantityPopup.currentText after each edit. Only afterTextChanged
 * acts, so the field always holds the text as it stands after the change.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the popup's currentText in step with the input, so confirm hands on the typed value.
 */
class QuantityTextWatcher implements TextWatcher {
    final QuantityPopup popup;

    QuantityTextWatcher(QuantityPopup popup) {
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
        popup.currentText = s.toString();
    }
}
