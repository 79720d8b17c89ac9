/*
 * Hides the activity's popupContainer whenever the popup window this listener is attached to is
 * dismissed, so both go away together.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.PopupWindow;

class CashPayDismissListener implements PopupWindow.OnDismissListener {

    final FlowCashNextCollectionActivity activity;

    CashPayDismissListener(FlowCashNextCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupContainer.setVisibility(View.GONE);
    }
}
