/*
 * Cancel handler for WheelPickerPopup: it dismisses the window without calling the callback.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

class WheelCancelListener implements View.OnClickListener {
    final WheelPickerPopup popup;

    WheelCancelListener(WheelPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.popupWindow.dismiss();
    }
}
