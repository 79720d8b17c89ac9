/*
 * Runs a barcode search when the Done key is pressed on the soft keyboard. It hides the keyboard,
 * reads the activity's barcodeInput text and passes it to searchByBarcode. Returning true marks
 * the action as handled. Any other action returns false, so the editor's default handling still
 * applies.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

// 监听软键盘完成键
class KeyboardSearchListener implements android.widget.TextView.OnEditorActionListener {
    final AddAllocationActivity activity;

    KeyboardSearchListener(AddAllocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) { // 判断如果是完成键
            // 获取输入法管理器，关闭输入法
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) { // 判断键盘是否弹出
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            Log.d(activity.TAG, "\u70b9\u51fb\u6d88\u5931\u8f6f\u952e\u76d8");
            // 搜索
            String barCode = activity.barcodeInput.getText().toString();
            activity.searchByBarcode(barCode);
            return true;
        }
        return false;
    }
}
