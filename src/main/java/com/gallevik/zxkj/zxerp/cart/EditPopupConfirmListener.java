/*
 * Click handler for an EditPopup's confirm button; it passes the click to the popup's confirm
 * method, which decides what happens next.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

/**
 * 输入框弹窗的“确定”
 */
class EditPopupConfirmListener implements View.OnClickListener {
    final EditPopup popup;

    EditPopupConfirmListener(EditPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.confirm();
    }
}
