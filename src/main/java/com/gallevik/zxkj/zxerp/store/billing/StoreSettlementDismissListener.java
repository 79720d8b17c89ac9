/*
 * Hides the settlement activity's loadingContainer when its popup window is dismissed, so the
 * covering layer never outlives the popup.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 关闭结算监听
 */
class StoreSettlementDismissListener implements PopupWindow.OnDismissListener {
    final StoreSettlementActivity activity;

    StoreSettlementDismissListener(StoreSettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.loadingContainer.setVisibility(View.GONE);
    }
}
