/*
 * Stores the touched stock field's tag as the adapter's focusedPosition and returns false, so the
 * field still handles the touch itself.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.MotionEvent;
import android.view.View;

class ScanPositionTouchListener implements View.OnTouchListener
{
    final ScanCodeAdapter adapter;

    ScanPositionTouchListener(ScanCodeAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        adapter.focusedPosition = (int) v.getTag();
        return false;
    }
}
