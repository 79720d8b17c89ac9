/*
 * Stores the touched field's R.id.changedPosition tag in adapter.selectedPosition so getView
 * refocuses that row after rebinds; returning false leaves the touch to the field.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;

class CardTouchListener implements View.OnTouchListener {
    final SkuCardAdapter adapter;

    CardTouchListener(SkuCardAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onTouch(View v, MotionEvent event) {
        adapter.selectedPosition = (Integer) v.getTag(R.id.changedPosition);
        return false;
    }
}
