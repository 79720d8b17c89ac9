/*
 * Handles the Done action of BillingActivity's barcode input. It hides the soft keyboard, then
 * passes the text of barcodeInput to searchByBarcode.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 收银页面条码输入框编辑器动作监听
 * 处理键盘回车按钮，触发条码搜索
 */
class BillingEditorActionListener implements TextView.OnEditorActionListener {

    final BillingActivity activity;

    BillingEditorActionListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed. Any other action returns false, so the TextView keeps its default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            Log.d(activity.tag, "");
            // The text comes from the activity's barcodeInput rather than v and is passed as
            // typed, so an empty field is still searched.
            String barcode = activity.barcodeInput.getText()
                    .toString();
            activity.searchByBarcode(barcode);
            return true;
        }
        return false;
    }
}
