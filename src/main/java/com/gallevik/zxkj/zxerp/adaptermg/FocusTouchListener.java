/*
 * Records the row position of the last touched quantity field in the adapter, so getView can give
 * that row focus again.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.MotionEvent;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;

class FocusTouchListener implements View.OnTouchListener {
    final WaitOutAdapter adapter;

    FocusTouchListener(WaitOutAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.focusedPosition = (int) v.getTag(R.id.qtyedit);
        // Returning false lets normal touch handling go on.
        return false;
    }
}
