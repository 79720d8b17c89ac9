/*
 * Confirm handler for QuantityPopup. It checks the popup's quantity field, not the text in the
 * box.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;
import android.widget.Toast;

/**
 * Checks the field's quantity against 1 and the stock, then reports and closes.
 */
class QuantityConfirmListener2 implements View.OnClickListener {
    final QuantityPopup popup;

    QuantityConfirmListener2(QuantityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.quantity < 1){
            Toast.makeText(popup.activity,"数量需大于0",Toast.LENGTH_SHORT).show();
        }else {
            // stock is parsed on every click, so a stock string that is not an integer throws
            // NumberFormatException. For example, with stock "5", a quantity of 5 passes and 6
            // shows the toast.
            if (popup.quantity > Integer.parseInt(popup.stock)){
                Toast.makeText(popup.activity, "库存不足", Toast.LENGTH_SHORT).show();
            } else {
                // Only this branch closes the popup. After either toast the popup stays open so
                // the amount can be corrected.
                popup.callback.onResult(popup.itemId,String.valueOf(popup.quantity));
                popup.popupWindow.dismiss();
            }
        }
    }
}
