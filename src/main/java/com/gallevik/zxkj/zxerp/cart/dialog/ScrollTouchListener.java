/*
 * Lets the SKU list scroll inside the popup's scroll view. On a press it stops the scroll view
 * from intercepting the gesture, and on release it allows interception again.
 */
package com.gallevik.zxkj.zxerp.cart.dialog;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    final SkuSelectPopup owner;

    ScrollTouchListener(SkuSelectPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    owner.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    owner.scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
                default:

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Returning false lets the list still process the event and scroll itself.
        return false;
    }
}
