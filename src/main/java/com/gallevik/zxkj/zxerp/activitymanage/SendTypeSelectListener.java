/*
 * Confirm handler for the delivery type picker. It shows the chosen name in deliveryTypeRow, looks
 * up that name's id in the map built by SendTypeCallback, stores it as deliveryTypeId and then
 * calls refreshPrice.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

import java.util.HashMap;

class SendTypeSelectListener implements WheelPickerCallback {
    final SendTypeCallback callback;
    final WheelPickerPopup dialog;
    final HashMap sendTypeMap;

    SendTypeSelectListener(SendTypeCallback callback, WheelPickerPopup dialog, HashMap sendTypeMap) {
        this.callback = callback;
        this.dialog = dialog;
        this.sendTypeMap = sendTypeMap;
    }

    @Override
    public void onConfirm(View view) {
        String sendType = dialog.getSelectedItem();
        callback.activity.deliveryTypeRow.setText(sendType);
        // The map is a raw HashMap, so the value is cast; a name that is not in the map gives a
        // null id.
        callback.activity.deliveryTypeId = (String) sendTypeMap.get(sendType);
        callback.activity.refreshPrice();
    }
}
