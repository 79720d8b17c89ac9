/*
 * Whenever SortPopup closes, this hides its anchorLayout, undoing the VISIBLE state set in show.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;
import android.widget.PopupWindow;

class SortDismissListener implements PopupWindow.OnDismissListener {
    final SortPopup popup;

    SortDismissListener(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.anchorLayout.setVisibility(View.GONE);
    }
}
