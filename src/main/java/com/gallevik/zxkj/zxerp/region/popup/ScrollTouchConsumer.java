package com.gallevik.zxkj.zxerp.region.popup;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so the outer scroll view does not scroll by itself
class ScrollTouchConsumer implements View.OnTouchListener {

    final SkuPickerPopup outer;

    ScrollTouchConsumer(SkuPickerPopup outer) {
        this.outer = outer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true claims the event, so this view never scrolls on its own touch input.
        return true;
    }
}
