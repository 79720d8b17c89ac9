/*
 * On the keyboard's Done action, hides the soft keyboard if the input method is active and opens
 * PayStatusActivity with the typed text.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class PayResultEditorListener implements TextView.OnEditorActionListener {
    final SearchPayResultActivity activity;

    PayResultEditorListener(SearchPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            Log.d(this.activity.logTag, "点击消失软键盘");
            // The text is not checked, so an empty entry is passed on as an empty string.
            PayStatusActivity.start(this.activity, this.activity.searchInput.getText().toString());
            // Returning true consumes Done. Any other action returns false, so the editor's
            // default handling still runs.
            return true;
        }
        return false;
    }
}
