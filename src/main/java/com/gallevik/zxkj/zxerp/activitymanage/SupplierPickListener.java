/*
 * Confirm callback for the supplier picker: it shows the picked name in the provider filter.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class SupplierPickListener implements WheelPickerCallback {
    final SupplierListCallback callback;
    final WheelPickerPopup picker;

    SupplierPickListener(SupplierListCallback callback, WheelPickerPopup picker) {
        this.callback = callback;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        String selected = picker.getSelectedItem();
        callback.activity.providerFilter.setText(selected);
        // Stores the matching id from providerOptions as supplierId, or null when the name is
        // absent.
        callback.activity.supplierId = callback.activity.providerOptions.get(selected);
    }
}
