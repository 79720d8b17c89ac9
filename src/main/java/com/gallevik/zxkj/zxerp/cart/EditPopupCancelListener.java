/*
 * Click handler for an EditPopup's cancel button; it closes the popup without running its confirm
 * step.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

/**
 * 输入框弹窗的“取消”：关闭
 */
class EditPopupCancelListener implements View.OnClickListener {
    final EditPopup popup;

    EditPopupCancelListener(EditPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
