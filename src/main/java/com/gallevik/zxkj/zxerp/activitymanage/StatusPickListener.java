/*
 * Picker callback for the warehouse type filter of the inventory query screen: confirming shows
 * the chosen label in that field.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class StatusPickListener implements WheelPickerCallback {
    final InventoryQueryActivity activity;
    final WheelPickerPopup picker;

    StatusPickListener(InventoryQueryActivity activity, WheelPickerPopup picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        String selected = picker.getSelectedItem();
        activity.warehouseTypeFilter.setText(selected);
        // Stores the id mapped to the label in warehouseTypeOptions, or null when the label is
        // missing.
        activity.warehouseTypeId =
                activity.warehouseTypeOptions.get(selected);
    }
}
