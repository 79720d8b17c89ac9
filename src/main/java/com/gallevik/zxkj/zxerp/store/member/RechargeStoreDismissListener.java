/*
 * When a popup closes, this sets the activity window's alpha back to fully opaque, undoing dimming
 * applied while the popup was shown. The changed attributes take effect only once they are written
 * back through setAttributes.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RechargeStoreDismissListener implements PopupWindow.OnDismissListener {
    final RechargeStoreActivity activity;

    RechargeStoreDismissListener(RechargeStoreActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
