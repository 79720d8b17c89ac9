/*
 * Picker callback for the occupancy-stock filter of the inventory query screen: confirming copies
 * the chosen label into that filter field.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class SortPickListener implements WheelPickerCallback {
    final InventoryQueryActivity activity;
    final WheelPickerPopup picker;

    SortPickListener(InventoryQueryActivity activity, WheelPickerPopup picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        String selected = picker.getSelectedItem();
        activity.occupancyStockFilter.setText(selected);
        // Looks the label up in occupancyStockOptions, giving null when it has no entry.
        activity.occupancyStockId = activity.occupancyStockOptions.get(selected);
    }
}
