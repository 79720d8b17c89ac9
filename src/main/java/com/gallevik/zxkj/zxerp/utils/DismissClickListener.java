/*
 * Click handler that closes the given PopupWindow; PickerUtils sets it on the wheel popup's
 * container view.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.view.View;
import android.widget.PopupWindow;

final class DismissClickListener implements View.OnClickListener {
    final PopupWindow popupWindow;

    DismissClickListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
