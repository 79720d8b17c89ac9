package com.gallevik.zxkj.zxerp.commodity.sku;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event on the popup's scroll view
class ConsumeTouchListener implements android.view.View.OnTouchListener {
    final SkuPopup popup;

    ConsumeTouchListener(SkuPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
