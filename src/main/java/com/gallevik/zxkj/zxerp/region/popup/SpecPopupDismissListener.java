/*
 * Restores full window opacity when the multi-select popup closes. It undoes the 0.7 dim set by
 * show, whether the popup closes by confirm, cancel or other means.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

class SpecPopupDismissListener implements PopupWindow.OnDismissListener {
    final MultiSelectPopup owner;

    SpecPopupDismissListener(MultiSelectPopup owner) {
        this.owner = owner;
    }

    public void onDismiss() {
        WindowManager.LayoutParams lp = owner.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        owner.activity.getWindow().setAttributes(lp);
    }
}
