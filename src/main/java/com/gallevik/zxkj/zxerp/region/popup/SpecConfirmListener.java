/*
 * On confirm, passes the picker's quantity adapter and window to the cart callback, then closes
 * the window itself.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class SpecConfirmListener implements View.OnClickListener {

    final SkuPickerPopup owner;

    SpecConfirmListener(SkuPickerPopup owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        // The callback runs before the dismiss, so it still gets an open window.
        owner.confirmListener.onCartAction(view, owner.skuListAdapter, owner.popupWindow);
        // 关闭弹窗
        owner.popupWindow.dismiss();
    }
}
