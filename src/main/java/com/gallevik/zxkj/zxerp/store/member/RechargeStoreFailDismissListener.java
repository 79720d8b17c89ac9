/*
 * Hides the failed-receipt screen's mask layout when its popup is dismissed, so the screen is no
 * longer covered once the popup is gone.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.view.View;
import android.widget.PopupWindow;

class RechargeStoreFailDismissListener implements PopupWindow.OnDismissListener {
    final RechargeStoreFailReceiptActivity activity;

    RechargeStoreFailDismissListener(RechargeStoreFailReceiptActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        activity.maskLayout.setVisibility(View.GONE);
    }
}
