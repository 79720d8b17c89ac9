/*
 * Touch handler that returns true for every event, so the view it is attached to consumes all
 * touches and none reach views beneath it.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements android.view.View.OnTouchListener
{
    final GoodsDetailPopup popup;

    ConsumeTouchListener(GoodsDetailPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
