/*
 * Picker callback for the available-stock filter of the inventory query screen: confirming writes
 * the chosen label into that filter field.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class CustomerPickListener implements WheelPickerCallback {
    final InventoryQueryActivity activity;
    final WheelPickerPopup picker;

    CustomerPickListener(InventoryQueryActivity activity, WheelPickerPopup picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        String selected = picker.getSelectedItem();
        activity.availableStockFilter.setText(selected);
        // Stores the id mapped to the label in availableStockOptions, or null when the label has
        // no entry.
        activity.availableStockId = activity.availableStockOptions.get(selected);
    }
}
