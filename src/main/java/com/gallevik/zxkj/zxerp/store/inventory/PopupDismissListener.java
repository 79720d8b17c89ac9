/*
 * Closes the warning popup that StoreStockCallback shows for large stock lists and stops the shake
 * animation it started on popupContent.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
    final StoreCreateInventoryActivity activity;

    PopupDismissListener(StoreCreateInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.locatePopup.dismiss();
        activity.popupContent.clearAnimation();
    }
}
