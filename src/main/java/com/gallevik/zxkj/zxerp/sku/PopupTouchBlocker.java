/*
 * Touch listener that returns true for every event, so each touch reaching the attached view is
 * consumed there.
 */
package com.gallevik.zxkj.zxerp.sku;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchBlocker implements View.OnTouchListener {
    final SkuPopup popup;

    PopupTouchBlocker(SkuPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
