/*
 * Undoes the dimming from show: when the popup closes, the activity window goes from 0.7 alpha
 * back to fully opaque.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {

    final SkuPickerPopup outer;

    WindowAlphaResetListener(SkuPickerPopup outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = outer.activity.getWindow().getAttributes();
        params.alpha = 1f;
        // The changed attributes must be set back on the window before the new alpha takes effect.
        outer.activity.getWindow().setAttributes(params);
    }
}
