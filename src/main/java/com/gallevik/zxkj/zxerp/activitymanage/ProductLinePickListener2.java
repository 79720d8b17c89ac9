/*
 * Confirm handler for the product-line wheel: it reads the picker's selected name and sets it on
 * productLineView, reaching the activity through the ProductLineCallback that created this
 * listener.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class ProductLinePickListener2 implements WheelPickerCallback {

    final ProductLineCallback parent;
    final WheelPickerPopup linePicker;

    ProductLinePickListener2(ProductLineCallback parent, WheelPickerPopup linePicker) {
        this.parent = parent;
        this.linePicker = linePicker;
    }

    @Override
    public void onConfirm(View view) {
        String selected = linePicker.getSelectedItem();
        parent.activity.productLineView.setText(selected);
    }
}
