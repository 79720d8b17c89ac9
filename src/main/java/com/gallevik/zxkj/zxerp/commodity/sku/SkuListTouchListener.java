/*
 * Lets the SKU list scroll inside the popup's ScrollView. From finger-down until finger-up, it
 * asks the ScrollView to stop intercepting touches.
 */
package com.gallevik.zxkj.zxerp.commodity.sku;

import android.view.MotionEvent;
import android.view.View;

class SkuListTouchListener implements View.OnTouchListener {
    final SkuPopup popup;

    SkuListTouchListener(SkuPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.popup.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    this.popup.scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the event to the list's own handling, so it still scrolls and
        // takes clicks.
        return false;
    }
}
