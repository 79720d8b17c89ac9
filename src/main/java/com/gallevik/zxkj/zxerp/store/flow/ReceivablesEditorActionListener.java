/*
 * Editor action handler for the auth code input on the receivables screen. On the Done action it
 * hides the soft keyboard if the input method is active, reads the typed code and passes it to
 * activity.handleAuthCode.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class ReceivablesEditorActionListener implements TextView.OnEditorActionListener {

    final FlowReceivablesActivity activity;

    ReceivablesEditorActionListener(FlowReceivablesActivity flowReceivablesActivity) {
        activity = flowReceivablesActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        // Only IME_ACTION_DONE is handled. Returning true for it consumes the action, while
        // returning false for other actions lets the editor apply its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(v.getContext().INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            Log.d(activity.TAG, "点击消失软键盘");

            //获取授权码
            final String authCode = activity.authCodeInput.getText().toString();
            activity.handleAuthCode(authCode);
            handled = true;
        }
        return handled;
    }
}
