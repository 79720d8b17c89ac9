/*
 * Runs whenever BrandFilterPopup's window closes, by any route. It sets the activity window's
 * alpha back to 1.0, undoing the 0.7 dim that showFilter applies.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.WindowManager;
import android.widget.PopupWindow;

class BrandFilterDismissListener implements PopupWindow.OnDismissListener {
    final BrandFilterPopup popup;

    BrandFilterDismissListener(BrandFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        popup.activity.getWindow().setAttributes(lp);
    }
}
