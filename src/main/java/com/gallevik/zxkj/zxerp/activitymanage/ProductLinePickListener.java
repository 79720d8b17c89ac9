/*
 * Confirm callback for the product line picker: it shows the picked name in the product line
 * filter.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class ProductLinePickListener implements WheelPickerCallback {
    final ProductLineListCallback callback;
    final WheelPickerPopup picker;

    ProductLinePickListener(ProductLineListCallback callback, WheelPickerPopup picker) {
        this.callback = callback;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        String selected = picker.getSelectedItem();
        callback.activity.productLineFilter.setText(selected);
        // Stores the matching id from productLineOptions as goodsLineId, or null if the name is
        // absent.
        callback.activity.goodsLineId =
                callback.activity.productLineOptions.get(selected);
    }
}
