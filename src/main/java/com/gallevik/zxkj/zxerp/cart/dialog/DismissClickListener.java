/*
 * Closes the owning popup's window whenever the view it is attached to is clicked.
 */
package com.gallevik.zxkj.zxerp.cart.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SkuSelectPopup popup;

    DismissClickListener(SkuSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.popupWindow.dismiss();
    }
}
