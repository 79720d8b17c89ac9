/*
 * Handles the Done action of the payment-code input on ActiveReceivablesActivity. It hides the
 * soft keyboard, then reads the typed code from the activity's codeInput and passes it to
 * submitAuthCode.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 主动收款条码输入框回车监听
 * 收起软键盘并提交输入的付款码
 */
class ActiveReceivablesEditorActionListener implements TextView.OnEditorActionListener {

    final ActiveReceivablesActivity activity;

    ActiveReceivablesEditorActionListener(ActiveReceivablesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is consumed. Any other action returns false, so the TextView keeps
        // its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            Log.d(activity.TAG, "");
            // The text is read from the activity's codeInput, not from v, and is submitted as
            // typed, so an empty field is still submitted.
            String barcode = activity.codeInput.getText().toString();
            activity.submitAuthCode(barcode);
            return true;
        }
        return false;
    }
}
