/*
 * Dismisses the popup window of the SkuPopup it was built with whenever the attached view is
 * clicked.
 */
package com.gallevik.zxkj.zxerp.sku;

import android.view.View;

/**
 * Closes the SKU popup window.
 */
class CloseButtonListener implements View.OnClickListener {
    final SkuPopup dialog;

    CloseButtonListener(SkuPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.popupWindow.dismiss();
    }
}
