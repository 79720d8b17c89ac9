/*
 * Records the row position of the touched quantity input into CartAdapter.selectedPosition;
 * returning false leaves the event to the EditText's own handling.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.MotionEvent;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;

class SkuTouchListener implements View.OnTouchListener {
    final CartAdapter owner;

    SkuTouchListener(CartAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.selectedPosition = (Integer) v.getTag(R.id.HOLDER_KEY);
        return false;
    }
}
