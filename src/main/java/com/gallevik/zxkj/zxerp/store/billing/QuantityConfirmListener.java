/*
 * Confirm button of QuantityPopup: it parses the input into popup.quantity and passes only values
 * of 1 or more to the callback before closing the popup.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.widget.Toast;

class QuantityConfirmListener implements View.OnClickListener {
    final QuantityPopup popup;

    QuantityConfirmListener(QuantityPopup quantityPopup) {
        this.popup = quantityPopup;
    }

    @Override
    public void onClick(View v) {
        String quantityStr = popup.quantityInput.getText().toString();
        // Empty input is read as 0 and so rejected below; non-numeric or out-of-range text makes
        // parseInt throw.
        popup.quantity = Integer.parseInt(quantityStr.equals("") ? "0" : quantityStr);
        if (popup.quantity < 1) {
            Toast.makeText(popup.activity, "数量需大于0", Toast.LENGTH_SHORT).show();
        } else {
            // setCallback must have been called before this point. The popup stays open on
            // rejection and closes only after the callback returns.
            popup.callback.onConfirm(String.valueOf(popup.quantity));
            popup.popupWindow.dismiss();
        }
    }
}
