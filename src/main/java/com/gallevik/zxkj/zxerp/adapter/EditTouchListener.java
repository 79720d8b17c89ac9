/*
 * Records on the adapter which row's quantity field was touched last.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
    final StockCarAdapter adapter;

    EditTouchListener(StockCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reads the child position that getChildView stored as the view's tag. Returning false
        // leaves the event to the EditText, so it still takes focus and input.
        adapter.touchedPosition = (int)v.getTag();
        return false;
    }
}
