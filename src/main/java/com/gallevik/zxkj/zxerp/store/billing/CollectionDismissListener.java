/*
 * Removes the activity's dim layout when the popup closes, so the dimming goes away together with
 * the popup.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.widget.PopupWindow;

class CollectionDismissListener implements PopupWindow.OnDismissListener {

    final CashNextCollectionActivity activity;

    CollectionDismissListener(CashNextCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.dimLayout.setVisibility(View.GONE);
    }
}
