package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements android.view.View.OnTouchListener
{
    final GoodsDetailPopup popup;

    ConsumeTouchListener(GoodsDetailPopup goodsdetailpopup)
    {
        popup = goodsdetailpopup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }
}
