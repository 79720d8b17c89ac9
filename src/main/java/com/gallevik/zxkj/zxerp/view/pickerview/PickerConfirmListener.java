/*
 * Confirms by closing the dialog first and then calling onConfirm, so the callback always runs
 * after dismissal.
 */
package com.gallevik.zxkj.zxerp.view.pickerview;

import android.view.View;

/**
 * “确定”：关闭选择框并回调选中的结果
 */
class PickerConfirmListener implements View.OnClickListener {
    final BasePickerView picker;

    PickerConfirmListener(BasePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.dismiss();
        picker.onConfirm();
    }
}
