/*
 * Hands each confirmed text input, unchanged, to WarehousingScanActivity.handleScanCode, which
 * does all of the processing.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.cart.OnTextInputListener;

class WarehousingScanCodeListener implements OnTextInputListener {

    final WarehousingScanActivity activity;

    WarehousingScanCodeListener(WarehousingScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String value) {
        activity.handleScanCode(value);
    }
}
