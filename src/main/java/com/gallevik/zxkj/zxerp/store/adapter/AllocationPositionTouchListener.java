/*
 * Records which row's quantity field was touched by copying the field's tag into focusedPosition;
 * returning false lets the field handle the touch as usual.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.MotionEvent;
import android.view.View;

class AllocationPositionTouchListener implements View.OnTouchListener
{
    final AllocationDetailEditAdapter adapter;

    AllocationPositionTouchListener(AllocationDetailEditAdapter adapter)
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
