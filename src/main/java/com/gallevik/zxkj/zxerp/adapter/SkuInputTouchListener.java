/*
 * Records which row's count input was touched, so the adapter can focus that input again when rows
 * are rebound.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;

/**
 * Description:重新获取焦点
 */
class SkuInputTouchListener implements View.OnTouchListener {
    final SkuListAdapter2 adapter;

    SkuInputTouchListener(SkuListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.selectedPosition = (Integer) v.getTag(R.id.tag_first);
        // Returning false lets the input still handle the touch itself.
        return false;
    }
}
