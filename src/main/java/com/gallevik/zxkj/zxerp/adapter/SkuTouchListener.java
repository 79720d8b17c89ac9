/*
 * Copies the touched count field's position tag into the adapter's selectedPosition, then returns
 * false so the field still handles the touch and can take focus.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;

class SkuTouchListener implements View.OnTouchListener {
    final SkuAdapter adapter;

    SkuTouchListener(SkuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        adapter.selectedPosition = (Integer) view.getTag(R.id.position);
        return false;
    }
}
