/*
 * Touch listener that returns true for every event, so the view it is attached to never handles
 * touches itself.
 */
package com.gallevik.zxkj.zxerp.cart.dialog;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final SkuSelectPopup owner;

    ConsumeTouchListener(SkuSelectPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
