/*
 * Runs the same product lookup as a camera scan when the keyboard's Done action fires in the
 * search field.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchTableActivity activity;

    SearchEditorActionListener(SearchTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input method reports itself active.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            Log.d(activity.logTag, "点击消失软键盘");

            // The typed text replaces scannedCode, which fetchProductByBarcode sends as the
            // barcode.
            activity.scannedCode = activity.searchInput.getText().toString();
            activity.fetchProductByBarcode();
            // Returning true consumes Done; any other action returns false and gets default
            // handling.
            return true;
        }
        return false;
    }
}
