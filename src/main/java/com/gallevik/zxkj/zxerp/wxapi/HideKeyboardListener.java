/*
 * Touch listener for the login screen's root layout; it hides the soft keyboard from the focused
 * view's window.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardListener implements View.OnTouchListener {
    final WXEntryActivity activity;

    HideKeyboardListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With nothing focused the touch is not consumed; otherwise the touch is consumed only
        // when the hide call returns true.
        if (focus == null) {
            return false;
        }
        return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
