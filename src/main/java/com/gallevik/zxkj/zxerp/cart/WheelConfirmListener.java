/*
 * Confirm handler: it dismisses the picker first and then calls the callback, which can still read
 * the choice through getSelectedItem.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

class WheelConfirmListener implements View.OnClickListener {
    final WheelPickerPopup popup;

    WheelConfirmListener(WheelPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.popupWindow.dismiss();
        popup.callback.onConfirm(v);
    }
}
