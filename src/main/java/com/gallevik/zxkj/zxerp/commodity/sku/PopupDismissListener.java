/*
 * When the SKU popup closes, sets the activity window's alpha back to fully opaque, undoing the
 * 0.7 dimming that SkuPopup.bindData applies.
 */
package com.gallevik.zxkj.zxerp.commodity.sku;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SkuPopup popup;

    PopupDismissListener(SkuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = this.popup.activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        this.popup.activity.getWindow().setAttributes(params);
    }
}
