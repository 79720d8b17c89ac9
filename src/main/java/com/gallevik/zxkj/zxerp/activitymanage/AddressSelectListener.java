/*
 * When the wheel picker is confirmed, this reads its current selection and copies both the text
 * and the matching id into the activity reached through the host callback.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

/**
 * Writes the picked level into the form and looks up its id.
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
        host.activity.levelView.setText(data);
        // The lookup key is the displayed text itself, so the picker's labels and the keys in
        // levels must match exactly.
        host.activity.levelId = host.activity.levels.get(data);
    }
}
