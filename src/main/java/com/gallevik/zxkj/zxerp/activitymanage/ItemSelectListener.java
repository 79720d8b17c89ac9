/*
 * Wheel picker confirm handler that reads the selected item from the popup it was built with and
 * writes that text into the confirm screen's paymentMethodView; it sets only the view text.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class ItemSelectListener implements WheelPickerCallback {
    final ConfirmOrderMgActivity activity;
    final WheelPickerPopup dialog;

    ItemSelectListener(ConfirmOrderMgActivity activity, WheelPickerPopup dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(View v) {
        String selectedItem = dialog.getSelectedItem();
        activity.paymentMethodView.setText(selectedItem);
    }
}
