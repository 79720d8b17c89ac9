/*
 * Toggles whether the popup's scrollView may intercept touches: blocking starts when a gesture
 * begins and ends when it finishes. Any exception while doing so is printed, and the event is
 * still passed on unconsumed.
 */
package com.gallevik.zxkj.zxerp.sku;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the popup's scrollView from taking over a gesture that starts on the touched view, so that
 * view can scroll by itself.
 */
class ListTouchListener implements View.OnTouchListener {
    final SkuPopup dialog;

    ListTouchListener(SkuPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // Any other action, such as ACTION_MOVE, matches no case and changes nothing.
            switch(event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    // Blocks interception for the rest of this gesture; ACTION_UP releases it,
                    // while ACTION_CANCEL is not handled here.
                    dialog.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    dialog.scrollView.requestDisallowInterceptTouchEvent(false);
                    break;


            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the event unconsumed, so the view still handles its own touch.
        return false;
    }
}
