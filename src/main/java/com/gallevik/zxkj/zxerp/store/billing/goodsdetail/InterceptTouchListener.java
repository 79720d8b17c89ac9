/*
 * Touch listener that stops the popup's scroll view from intercepting a gesture while a finger is
 * down on the attached view, so that view can handle its own scrolling.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.MotionEvent;
import android.view.View;

class InterceptTouchListener implements android.view.View.OnTouchListener
{
    final GoodsDetailPopup popup;

    InterceptTouchListener(GoodsDetailPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On press, ask the scroll view and its ancestors not to take over the
                    // gesture; on release they may intercept again.
                    popup.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    popup.scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
