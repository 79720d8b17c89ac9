/*
 * Confirm callback for the warehouse picker: it shows the picked name in the warehouse filter.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class WarehousePickListener implements WheelPickerCallback {
    final WarehouseListCallback callback;
    final WheelPickerPopup picker;

    WarehousePickListener(WarehouseListCallback callback, WheelPickerPopup picker) {
        this.callback = callback;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        String selected = picker.getSelectedItem();
        callback.activity.warehouseFilter.setText(selected);
        // Stores the matching id from warehouseOptions as warehouseId, or null when the name is
        // absent.
        callback.activity.warehouseId = callback.activity.warehouseOptions.get(selected);
    }
}
