/*
 * Restores full window opacity on QuantityPopup's activity when the popup is dismissed, undoing
 * the 0.5 alpha set in show.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.WindowManager;
import android.widget.PopupWindow;

class QuantityDismissListener implements PopupWindow.OnDismissListener {
    final QuantityPopup popup;

    QuantityDismissListener(QuantityPopup quantityPopup) {
        this.popup = quantityPopup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        popup.activity.getWindow().setAttributes(lp);
    }
}
