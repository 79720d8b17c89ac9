/*
 * Confirm callback for the inventory line picker: it shows the picked name in the stock line
 * filter.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class InventoryLinePickListener implements WheelPickerCallback {
    final InventoryLineListCallback callback;
    final WheelPickerPopup picker;

    InventoryLinePickListener(InventoryLineListCallback callback, WheelPickerPopup picker) {
        this.callback = callback;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        String selected = picker.getSelectedItem();
        callback.activity.stockLineFilter.setText(selected);
        // Reaches the activity through the list callback and stores the id from the map that
        // callback filled as inventoryLineId.
        callback.activity.inventoryLineId = callback.activity.stockLineOptions.get(selected);
    }
}
