/*
 * When the Done key is pressed in the auth-code field, the handler hides the soft keyboard, passes
 * the typed code to requestQrCodePay and consumes the action. Any other action returns false and
 * falls through to default handling.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class ReceivablesEditorListener implements TextView.OnEditorActionListener {
    final RechargeReceivablesActivity activity;
    ReceivablesEditorListener(RechargeReceivablesActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if(actionId == EditorInfo.IME_ACTION_DONE){  // 判断是否为完成键
            // 关闭软键盘
            InputMethodManager inputManager =
                    (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input method manager reports itself active.
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            Log.d(activity.tag, "点击消失软键盘");

            String code = activity.authCodeInput.getText().toString();
            // The code is sent without checks, so an empty field still triggers a request.
            activity.requestQrCodePay(code);

            handled = true;
        }
        return handled;     // 返回真表示后续的监听将不再执行
    }
}
