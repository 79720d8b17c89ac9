/*
 * Copies the touched field's R.id.changedPosition tag into adapter.selectedPosition so getView
 * refocuses that row on rebind; returning false lets the field still handle the touch.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;

class SkuTouchListener2 implements View.OnTouchListener {
    final SkuListAdapter adapter;

    SkuTouchListener2(SkuListAdapter skuListAdapter) {
        this.adapter = skuListAdapter;
    }

    public boolean onTouch(View v, MotionEvent event) {
        adapter.selectedPosition = (Integer) v.getTag(R.id.changedPosition);
        return false;
    }
}
