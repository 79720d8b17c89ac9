/*
 * Dismiss listener for QuantityPopup that sets its activity's window alpha back to fully opaque.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Undoes the 0.7 dimming applied in show, whatever way the popup was closed.
 */
class WindowAlphaResetListener implements PopupWindow.OnDismissListener {

    final QuantityPopup popup;

    WindowAlphaResetListener(QuantityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = popup.activity.getWindow().getAttributes();
        params.alpha = 1f;
        // A change to the params object only takes effect after it is passed back through
        // setAttributes.
        popup.activity.getWindow().setAttributes(params);
    }
}
