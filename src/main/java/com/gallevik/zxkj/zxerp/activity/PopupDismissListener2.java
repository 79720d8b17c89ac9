/*
 * Whenever the popup is dismissed, by any path, this resets PayActivityTwo's window alpha to 1.
 * Any dimming applied while the popup was shown is undone.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final PayActivityTwo payActivity;

    PopupDismissListener2(PayActivityTwo activity) {
        this.payActivity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = payActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        payActivity.getWindow().setAttributes(lp);
    }
}
