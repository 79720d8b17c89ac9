/*
 * Restores full window opacity when the two-choice popup closes, undoing the 0.7 dimming applied
 * by its show method, however the popup was dismissed.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DialogDismissListener implements PopupWindow.OnDismissListener {
    final TwoChoicePopup dialog;

    DialogDismissListener(TwoChoicePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = dialog.activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        dialog.activity.getWindow().setAttributes(params);
    }
}
