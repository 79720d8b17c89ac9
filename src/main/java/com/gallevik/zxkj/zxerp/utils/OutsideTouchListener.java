/*
 * Touch handler on the wheel popup's root view that closes the popup when a touch lifts above the
 * ll_pickerview panel.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.gallevik.zxkj.zxerp.R;

final class OutsideTouchListener implements View.OnTouchListener {
    final PopupWindow popupWindow;

    OutsideTouchListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = v.findViewById(R.id.ll_pickerview).getTop();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int y = (int) event.getY();
            // Only ACTION_UP is checked, e.g. a lift at y 40 with the panel top at 300 closes it.
            // Returning true consumes every touch.
            if (y < top) {
                popupWindow.dismiss();
            }
        }
        return true;
    }
}
