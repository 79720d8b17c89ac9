/*
 * When the SKU popup closes, sets the activity window's alpha back to 1.0, undoing the 0.7 dimming
 * that populate applies before showing it.
 */
package com.gallevik.zxkj.zxerp.cart.dialog;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissRestoreListener implements PopupWindow.OnDismissListener {

    final SkuSelectPopup owner;

    DismissRestoreListener(SkuSelectPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams windowParams = owner.activity.getWindow().getAttributes();
        windowParams.alpha = 1.0f;
        owner.activity.getWindow().setAttributes(windowParams);
    }

}
