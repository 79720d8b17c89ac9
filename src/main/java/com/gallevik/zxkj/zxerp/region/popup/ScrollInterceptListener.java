/*
 * Lets the SKU list scroll inside the popup's outer scroll view by switching off the scroll view's
 * touch interception while a finger is down on the list.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.MotionEvent;
import android.view.View;

class ScrollInterceptListener implements View.OnTouchListener {

    final SkuPickerPopup outer;

    ScrollInterceptListener(SkuPickerPopup outer) {
        this.outer = outer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // From the press onward, the scroll view stops intercepting, so vertical drags
                    // reach the list rather than the container.
                    outer.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, interception is handed back to the scroll view.
                    outer.scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the event to the list's own handling.
        return false;
    }
}
