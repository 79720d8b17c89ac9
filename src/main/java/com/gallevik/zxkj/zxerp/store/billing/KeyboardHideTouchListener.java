/*
 * On any touch it clears focus from the settlement inputs and hides the soft keyboard. It uses the
 * window token of the focused view, or of the touched view when nothing has focus.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 隐藏键盘触摸监听
 */
class KeyboardHideTouchListener implements View.OnTouchListener {
    final StoreSettlementActivity activity;

    KeyboardHideTouchListener(StoreSettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.clearInputFocus();
        // 隐藏软键盘
        View focus = activity.getCurrentFocus();
        // The boolean from hideSoftInputFromWindow is the return value, so the touch counts as
        // consumed only when that call reports true.
        return ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow((focus != null ? focus : v).getWindowToken(), 0);
    }
}
