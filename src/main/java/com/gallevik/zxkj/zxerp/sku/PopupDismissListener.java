/*
 * Restores the activity window's alpha to fully opaque when the SKU popup closes, undoing the 0.7
 * dimming that bindData applies before showing it.
 */
package com.gallevik.zxkj.zxerp.sku;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SkuPopup popup;

    PopupDismissListener(SkuPopup popup) {
        this.popup = popup;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        WindowManager.LayoutParams lp = this.popup.fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        this.popup.fragment.getActivity().getWindow().setAttributes(lp);
    }
}
