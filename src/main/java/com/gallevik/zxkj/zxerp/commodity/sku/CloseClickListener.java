/*
 * Click handler that closes the SKU popup by dismissing the PopupWindow it reads from the popup
 * passed in.
 */
package com.gallevik.zxkj.zxerp.commodity.sku;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SkuPopup popup;

    CloseClickListener(SkuPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.popup.popupWindow.dismiss();
    }
}
