/*
 * Dismiss listener for PayActivity's popup. The window attributes are read, changed and written
 * back, because setAttributes is the call that applies a changed alpha.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PayActivity activity;

    PopupDismissListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // restore full window opacity once the popup closes
        WindowManager.LayoutParams popupDismissAttributesParams = activity
                .getWindow().getAttributes();
        popupDismissAttributesParams.alpha = 1f;
        activity.getWindow().setAttributes(popupDismissAttributesParams);
    }
}
