/*
 * Lets the SKU list scroll inside the popup's ScrollView. On finger down it asks the scroll view
 * not to intercept touches, and on finger up it allows interception again.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {

    final SkuPopup host;

    ScrollTouchListener(SkuPopup host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    host.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    host.scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning false leaves the event unconsumed, so the list still handles it and scrolls.
        return false;
    }
}
