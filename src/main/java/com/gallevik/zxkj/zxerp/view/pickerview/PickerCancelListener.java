/*
 * Closes the picker without calling onConfirm, so no selection is reported.
 */
package com.gallevik.zxkj.zxerp.view.pickerview;

import android.view.View;

/**
 * “取消”：关闭选择框
 */
class PickerCancelListener implements View.OnClickListener {
    final BasePickerView picker;

    PickerCancelListener(BasePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.dismiss();
    }
}
