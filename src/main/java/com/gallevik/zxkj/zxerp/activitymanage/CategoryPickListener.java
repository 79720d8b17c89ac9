/*
 * Picker callback for the product filter of the inventory query screen: confirming copies the
 * chosen label into the product filter field.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class CategoryPickListener implements WheelPickerCallback {
    final InventoryQueryActivity activity;
    final WheelPickerPopup picker;

    CategoryPickListener(InventoryQueryActivity activity, WheelPickerPopup picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        String selected = picker.getSelectedItem();
        activity.productFilter.setText(selected);
        // Looks the label up in productOptions to get the product type id, which is null if the
        // label has no entry.
        activity.productTypeId = activity.productOptions.get(selected);
    }
}
