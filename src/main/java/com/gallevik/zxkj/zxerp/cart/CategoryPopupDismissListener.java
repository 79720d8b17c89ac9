/*
 * Whenever CategoryPopupWindow closes, by any route, this hides the popup's parentLayout.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;
import android.widget.PopupWindow;

class CategoryPopupDismissListener implements PopupWindow.OnDismissListener {
    final CategoryPopupWindow popup;

    CategoryPopupDismissListener(CategoryPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.parentLayout.setVisibility(View.GONE);
    }
}
