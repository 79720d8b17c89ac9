/*
 * Hides RechargeStoreActivity's mask layout when a popup closes, so the overlay does not remain
 * after the popup is gone.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.view.View;
import android.widget.PopupWindow;

class RechargeStorePopupDismissListener implements PopupWindow.OnDismissListener {
    final RechargeStoreActivity activity;

    RechargeStorePopupDismissListener(RechargeStoreActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        activity.maskLayout.setVisibility(View.GONE);
    }
}
