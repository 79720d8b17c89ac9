/*
 * Restores the activity window's opacity to full when the region popup is dismissed, reversing the
 * 0.7 alpha dimming that show applies while it is open.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RegionDismissListener implements PopupWindow.OnDismissListener {
    final RegionPopup popup;

    RegionDismissListener(RegionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = popup.activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        popup.activity.getWindow().setAttributes(params);
    }
}
