/*
 * Restores full window opacity when the quantity popup closes, undoing the 0.7 dim applied by
 * show.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

class QuantityPopupDismissListener implements PopupWindow.OnDismissListener {
    final QuantityPopup owner;

    QuantityPopupDismissListener(QuantityPopup owner) {
        this.owner = owner;
    }

    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        owner.activity.getWindow().setAttributes(lp);
    }
}
