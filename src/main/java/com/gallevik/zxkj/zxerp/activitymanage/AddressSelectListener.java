package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

/**
 * Writes the picked region into the form and looks up its code.
 */
class AddressSelectListener implements WheelPickerCallback {
    final CustomerLevelCallback host;
    final WheelPickerPopup selector;

    AddressSelectListener(CustomerLevelCallback host, WheelPickerPopup selector) {
        this.host = host;
        this.selector = selector;
    }

    @Override
    public void onConfirm(View view) {
        String data = selector.getSelectedItem();
        host.activity.regionView.setText(data);
        // The code comes from a map keyed by display text, so text with no entry gives a null
        // code.
        host.activity.regionCode = host.activity.regionCodes.get(data);
    }
}
