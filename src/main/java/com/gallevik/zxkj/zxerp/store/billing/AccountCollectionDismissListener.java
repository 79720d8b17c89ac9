/*
 * Hides the account-collection activity's overlay layout when the popup window this listener is
 * attached to is dismissed, so the backdrop disappears together with the popup.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 关闭账号收款监听
 */
class AccountCollectionDismissListener implements PopupWindow.OnDismissListener {
    final AccountCollectionActivity activity;

    AccountCollectionDismissListener(AccountCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.overlayLayout.setVisibility(View.GONE);
    }
}
