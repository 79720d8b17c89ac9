/*
 * Hides StoreFailReceiptActivity's dim overlay when the popup window this listener is attached to
 * is dismissed.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.widget.PopupWindow;

class FailReceiptDismissListener implements PopupWindow.OnDismissListener {
    final StoreFailReceiptActivity activity;

    FailReceiptDismissListener(StoreFailReceiptActivity storeFailReceiptActivity) {
        this.activity = storeFailReceiptActivity;
    }

    @Override
    public void onDismiss() {
        activity.dimLayout.setVisibility(View.GONE);
    }
}
