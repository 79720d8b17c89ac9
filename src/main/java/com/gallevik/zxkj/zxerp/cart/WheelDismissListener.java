/*
 * Whenever WheelPickerPopup closes, on confirm or on cancel, this sets the activity window's alpha
 * back to 1.0, undoing the 0.7 dim applied in show.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WheelDismissListener implements PopupWindow.OnDismissListener {
    final WheelPickerPopup popup;

    WheelDismissListener(WheelPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        popup.activity.getWindow().setAttributes(lp);
    }
}
