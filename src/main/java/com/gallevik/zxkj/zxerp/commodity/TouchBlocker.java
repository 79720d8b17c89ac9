/*
 * Returns true for every touch, so the view it is set on never runs its own touch handling.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {

    final SkuPopup host;

    TouchBlocker(SkuPopup host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }


}
